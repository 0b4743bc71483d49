/*
 * Two ways, a helper object and a View extension, to give a view the ClickShrinkEffect.
 */
package com.talrivex.clickshrinkeffect

import android.view.View

object ClickShrinkUtils {
    fun applyClickShrink(view: View) {
        ClickShrinkEffect(view)
    }
}

fun View.applyClickShrink() {
    ClickShrinkEffect(this)
}
