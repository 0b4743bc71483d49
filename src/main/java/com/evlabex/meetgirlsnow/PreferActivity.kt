/*
 * A preference screen in the sign-up flow. Each of its two choice buttons opens the email screen,
 * and its back control goes back through the activity's back handling; every control gets the
 * click-shrink effect.
 */
package com.evlabex.meetgirlsnow

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.talrivex.clickshrinkeffect.applyClickShrink

class PreferActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prefer)

        val backButton : ImageView = findViewById(R.id.back_button)
        backButton.applyClickShrink()
        backButton.setOnClickListener {
            super.onBackPressed()
        }

        // Either choice leads to the email screen.
        for (id in intArrayOf(R.id.seriousButton, R.id.flirtButton)) {
            val button : Button = findViewById(id)
            button.applyClickShrink()
            button.setOnClickListener {
                // The intent carries no extras, so the email screen cannot tell which button was
                // pressed.
                startActivity(Intent(this, EmailActivity::class.java))
            }
        }
    }
}
