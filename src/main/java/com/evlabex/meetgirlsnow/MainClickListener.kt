/*
 * Handles the gender buttons on MainActivity by index.
 */
package com.evlabex.meetgirlsnow

import android.content.Intent
import android.view.View

class MainClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as MainActivity
        when (index) {
            // Both indices open SeekingActivity with the same intent, so the chosen button is not
            // passed on.
            0 -> activity.startActivity(Intent(activity, SeekingActivity::class.java))
            1 -> activity.startActivity(Intent(activity, SeekingActivity::class.java))
        }
    }
}
