/*
 * Shows the no-internet screen, whose refresh button restarts at PreLoadingInitActivity with no
 * transition and closes this screen.
 */
package com.evlabex.meetgirlsnow

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.talrivex.clickshrinkeffect.ClickShrinkUtils

class InternetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internet)

        ClickShrinkUtils.applyClickShrink(findViewById(R.id.refresh))
        findViewById<Button>(R.id.refresh).setOnClickListener{
            val intent = Intent(this@InternetActivity, PreLoadingInitActivity::class.java)
            startActivity(intent)
            // Passing 0 for both animations suppresses the screen transition.
            overridePendingTransition(0, 0)
            // Finishing removes this screen, so back from the next activity does not return here.
            finish()
        }

    }
}
