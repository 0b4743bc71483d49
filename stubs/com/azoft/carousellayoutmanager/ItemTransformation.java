// Stand-in for the carousel library's ItemTransformation (no registry here serves that library):
// the scale and translation that a PostLayoutListener gives a child, applied by CarouselLayoutManager.
package com.azoft.carousellayoutmanager;

public class ItemTransformation {
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
    }
}
