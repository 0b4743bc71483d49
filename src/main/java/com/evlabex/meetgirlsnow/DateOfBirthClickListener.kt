/*
 * Handles the date-of-birth screen's buttons, choosing the action from the index given at
 * construction.
 */
package com.evlabex.meetgirlsnow

import android.content.Intent
import android.view.View

class DateOfBirthClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // The target must be a DateOfBirthActivity or the cast throws; indices other than 0 and 1
        // do nothing.
        val activity = target as DateOfBirthActivity
        when(index) {
            0 -> activity.onBackPressed()
            1 -> activity.startActivity(Intent(activity, PreferActivity::class.java))
        }
    }
}
