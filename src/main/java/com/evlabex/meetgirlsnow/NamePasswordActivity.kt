/*
 * Collects a name and password on a sign-up screen. When neither field is empty, it opens the find
 * page from the find_page_url string with the accepted screen beneath it; otherwise a short toast
 * asks for both. The back control leaves through the activity's own back handling, and both
 * controls get the click-shrink effect.
 */
package com.evlabex.meetgirlsnow

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.talrivex.clickshrinkeffect.applyClickShrink

class NamePasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name_password)

        val backButton : ImageView = findViewById(R.id.back_button)
        backButton.applyClickShrink()
        backButton.setOnClickListener {
            super.onBackPressed()
        }

        val furtherButton : Button = findViewById(R.id.furtherButton)
        furtherButton.applyClickShrink()
        furtherButton.setOnClickListener {
            val name = findViewById<EditText>(R.id.nameEdit).text
            val password = findViewById<EditText>(R.id.passwordEdit).text
            // Both values are read at each click, so the check sees the current input; a field
            // holding only spaces is not empty and passes.
            if (name.isNotEmpty() && password.isNotEmpty()) {
                // The find page opens over the accepted screen, which shows once the page is left.
                val findPage = Intent(this, CustomView::class.java).putExtra("data", getString(R.string.find_page_url))
                startActivities(arrayOf(Intent(this, AcceptedActivity::class.java), findPage))
            } else {
                Toast.makeText(this, "Enter your name and password please", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
