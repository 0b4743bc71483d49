/*
 * Shows the gender choice screen with male and female buttons, each given the shrink effect and a
 * MainClickListener with index 0 or 1.
 */
package com.evlabex.meetgirlsnow

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.talrivex.clickshrinkeffect.ClickShrinkUtils

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The shrink effect is applied to the button that then gets the click listener.
        ClickShrinkUtils.applyClickShrink(findViewById(R.id.maleButton))
        findViewById<Button>(R.id.maleButton).setOnClickListener(MainClickListener(0, this))

        ClickShrinkUtils.applyClickShrink(findViewById(R.id.femaleButton))
        findViewById<Button>(R.id.femaleButton).setOnClickListener(MainClickListener(1, this))
    }
}
