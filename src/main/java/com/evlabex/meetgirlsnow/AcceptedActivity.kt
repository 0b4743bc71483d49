/*
 * Shows the message-accepted screen and ends the whole app process when the user presses back.
 */
package com.evlabex.meetgirlsnow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AcceptedActivity : AppCompatActivity(){
    override fun onBackPressed() {
        // Kills the current process instead of returning to an earlier activity, so no back stack
        // survives this screen.
        android.os.Process.killProcess(android.os.Process.myPid())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_accepted)
    }
}
