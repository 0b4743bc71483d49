/*
 * A launch screen that picks the next screen by network state, opens it and closes itself at once,
 * with no transition.
 */
package com.evlabex.meetgirlsnow

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PreLoadingInitActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Online goes on to loading, offline to the no-internet screen; this screen shows nothing.
        val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Online here means only that an active network exists; its connection state is not read.
        val next = if (connectivity.activeNetworkInfo != null) LoadingActivity::class.java else InternetActivity::class.java
        startActivity(Intent(this, next))
        // Zero for both ids turns off this switch's animations; the finish that follows takes this
        // screen off the back stack, so back never returns to it.
        overridePendingTransition(0, 0)
        finish()
    }
}
