/*
 * Gives a view a press animation. On touch-down it scales the view to 93% in both axes over 100
 * ms, and on release or cancel it scales the view back to full size. The view is held weakly, so
 * once it has been collected each builder returns null and nothing animates. The touch listener
 * returns false so the view's own click handling still runs.
 */
package com.talrivex.clickshrinkeffect

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

internal class ClickShrinkEffect(view: View) {
    private val viewRef: WeakReference<View> = WeakReference(view)

    init {
        // setOnClickListener makes the view clickable, so its onTouchEvent takes the gesture and
        // ACTION_UP still reaches the touch listener below.
        if (!view.hasOnClickListeners()) {
            // Empty click listener when the view has none
            view.setOnClickListener { }
        }
        view.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    buildShrinkAnimator()?.start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    buildGrowAnimator()?.start()
                }
            }
            false
        }
    }

    private fun buildGrowAnimator(): Animator? {
        val growScaleX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.93f, 1.0f)
        val growScaleY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.93f, 1.0f)
        return viewRef.get()?.let { v ->
            ObjectAnimator.ofPropertyValuesHolder(v, growScaleX, growScaleY).apply {
                duration = 100
            }
        }
    }

    private fun buildShrinkAnimator(): Animator? {
        val shrinkScaleX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.93f)
        val shrinkScaleY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.93f)

        return viewRef.get()?.let { v ->
            ObjectAnimator.ofPropertyValuesHolder(v, shrinkScaleX, shrinkScaleY).apply {
                duration = 100
            }
        }
    }
}
