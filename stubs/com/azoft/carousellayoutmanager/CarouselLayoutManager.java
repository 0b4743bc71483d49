// Stand-in for the carousel library's CarouselLayoutManager (no registry here serves that library):
// a small working replacement with the members this app calls. It lays the adapter's items out along
// the orientation with the current item in the centre, scrolls them by the user's drag, snaps the
// nearest item to the centre when the scroll stops, wraps around with circleLayout, and hands each
// child's offset from the centre (in items) to the PostLayoutListener after each layout.
package com.azoft.carousellayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public interface PostLayoutListener {
        ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    private final int orientation;
    private final boolean circleLayout;
    private PostLayoutListener postLayoutListener;
    /** The size of one item along the orientation, in pixels; 0 until the first layout. */
    private int itemSize;
    /** How far the items are scrolled, in pixels: scrollOffset / itemSize is the item in the centre. */
    private int scrollOffset;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation != VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler, state.getItemCount());
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    /**
     * This stub snaps the nearest item to the centre whenever scrolling stops. The carousel
     * library's layout manager does not snap by itself; it centres items only through a
     * CenterScrollListener added to the RecyclerView.
     */
    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && itemSize > 0) {
            int centred = Math.round((float) scrollOffset / itemSize) * itemSize;
            if (centred != scrollOffset) {
                scrollOffset = centred;
                requestLayout();
            }
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || itemSize == 0) {
            return 0;
        }
        if (!circleLayout) {
            delta = Math.max(0, Math.min((count - 1) * itemSize, scrollOffset + delta)) - scrollOffset;
        }
        scrollOffset += delta;
        fill(recycler, count);
        return delta;
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        boolean vertical = orientation == VERTICAL;
        if (count > 0 && itemSize == 0) {
            View probe = recycler.getViewForPosition(0);
            addView(probe);
            measureChildWithMargins(probe, 0, 0);
            itemSize = vertical ? getDecoratedMeasuredHeight(probe) : getDecoratedMeasuredWidth(probe);
            detachAndScrapView(probe, recycler);
        }
        if (count > 0 && itemSize > 0) {
            int extent = vertical ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
            int crossExtent = vertical ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
            float centre = (float) scrollOffset / itemSize;
            int half = extent / itemSize / 2 + 1;
            int first = (int) Math.floor(centre) - half;
            int last = (int) Math.ceil(centre) + half;
            if (circleLayout) {
                last = Math.min(last, first + count - 1);
            }
            for (int i = first; i <= last; i++) {
                int position = circleLayout ? ((i % count) + count) % count : i;
                if (position < 0 || position >= count) {
                    continue;
                }
                View child = recycler.getViewForPosition(position);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int width = getDecoratedMeasuredWidth(child);
                int height = getDecoratedMeasuredHeight(child);
                float diff = i - centre;
                int along = extent / 2 + Math.round(diff * itemSize);
                if (vertical) {
                    int left = getPaddingLeft() + (crossExtent - width) / 2;
                    int top = getPaddingTop() + along - height / 2;
                    layoutDecorated(child, left, top, left + width, top + height);
                } else {
                    int left = getPaddingLeft() + along - width / 2;
                    int top = getPaddingTop() + (crossExtent - height) / 2;
                    layoutDecorated(child, left, top, left + width, top + height);
                }
                if (postLayoutListener != null) {
                    ItemTransformation transformation = postLayoutListener.transformChild(child, diff, orientation);
                    child.setScaleX(transformation.scaleX);
                    child.setScaleY(transformation.scaleY);
                    child.setTranslationX(transformation.translationX);
                    child.setTranslationY(transformation.translationY);
                }
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
