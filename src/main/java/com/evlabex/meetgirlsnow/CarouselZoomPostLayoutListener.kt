/*
 * Supplies a carousel post-layout transform that shrinks and shifts each item by its distance from
 * the centre position.
 */
package com.evlabex.meetgirlsnow

import android.view.View
import com.azoft.carousellayoutmanager.CarouselLayoutManager
import com.azoft.carousellayoutmanager.ItemTransformation
import kotlin.math.abs
import kotlin.math.atan

private const val MAX_SCALE = 2.0f

class CarouselZoomPostLayoutListener : CarouselLayoutManager.PostLayoutListener {
    override fun transformChild(child: View, itemPositionToCenterDiff: Float, orientation: Int): ItemTransformation {
        // Scale is (1 - atan(|diff|+1)·2/π)·2; at diff 0 atan(1)=π/4 gives 1.0, at diff 1
        // atan(2)≈1.107 gives ≈0.59, and it falls towards 0 as diff grows.
        val scale = (-atan(abs(itemPositionToCenterDiff) + 1.0) * (MAX_SCALE.toDouble()) / Math.PI + 1) * (MAX_SCALE.toDouble())
        val scaleFloat = scale.toFloat()
        var dX = 0.0f
        var dY = 0.0f
        val k = 1.0f
        if(CarouselLayoutManager.VERTICAL == orientation) {
            // The offset is the sign of diff times the item's measured size times (1 - scale),
            // e.g. height 100 at diff 1 gives ≈41.
            dY = ((k * Math.signum(itemPositionToCenterDiff) * child.measuredHeight) * (1 - scaleFloat))
        } else {
            dX = ((k * Math.signum(itemPositionToCenterDiff) * child.measuredWidth) * (1 - scaleFloat))
        }

        return ItemTransformation(scaleFloat, scaleFloat, dX, dY)
    }

}
