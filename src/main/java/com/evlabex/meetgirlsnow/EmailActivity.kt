/*
 * Shows the email entry screen and wires its back and further buttons to EmailClickListener with
 * index 0 and 1.
 */
package com.evlabex.meetgirlsnow

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.talrivex.clickshrinkeffect.ClickShrinkUtils

class EmailActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_your_email)

        // Applies the shrink-on-press effect before setting the click listener on the same view.
        ClickShrinkUtils.applyClickShrink(findViewById<ImageView>(R.id.back_button))
        findViewById<ImageView>(R.id.back_button).setOnClickListener(EmailClickListener(0, this))

        ClickShrinkUtils.applyClickShrink(findViewById<Button>(R.id.furtherButton))
        // Index 1 makes the listener check the email field before moving on to
        // NamePasswordActivity.
        findViewById<Button>(R.id.furtherButton).setOnClickListener(EmailClickListener(1, this))
    }
}
