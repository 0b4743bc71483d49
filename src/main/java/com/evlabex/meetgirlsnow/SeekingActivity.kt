/*
 * Shows a back arrow and two choice buttons, each given the press-shrink effect before its click
 * handler is attached. Both choices start DateOfBirthActivity with the same intent and no extras,
 * so the next screen is not told which one was tapped.
 */
package com.evlabex.meetgirlsnow

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.talrivex.clickshrinkeffect.applyClickShrink

class SeekingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seeking)

        val backButton : ImageView = findViewById(R.id.back_button)
        backButton.applyClickShrink()
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            // Calls the inherited back handling directly, so any onBackPressed override added to
            // this class would be skipped.
            super.onBackPressed()
        }

        val guyButton : Button = findViewById(R.id.guyButton)
        guyButton.applyClickShrink()
        findViewById<Button>(R.id.guyButton).setOnClickListener {
            val intent = Intent(this, DateOfBirthActivity::class.java)
            startActivity(intent)
        }

        val girlButton : Button = findViewById(R.id.girlButton)
        girlButton.applyClickShrink()
        findViewById<Button>(R.id.girlButton).setOnClickListener {
            val intent = Intent(this, DateOfBirthActivity::class.java)
            startActivity(intent)
        }

    }
}
