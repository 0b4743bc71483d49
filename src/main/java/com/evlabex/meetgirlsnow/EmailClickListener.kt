/*
 * Handles the email screen's buttons by index: 0 goes back, 1 checks the email field's length and
 * either opens the next screen or shows a toast.
 */
package com.evlabex.meetgirlsnow

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast

class EmailClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as EmailActivity
        when(index) {
            0 -> activity.onBackPressed()
            1 -> {
                val emailEdit = activity.findViewById<EditText>(R.id.emailEdit)
                if (emailEdit.text.toString().length >= 6) {
                    activity.startActivity(Intent(activity, NamePasswordActivity::class.java))
                } else {
                    Toast.makeText(activity, "Enter Your email please", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
