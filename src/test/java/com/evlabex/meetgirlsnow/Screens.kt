package com.evlabex.meetgirlsnow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts a screen through its intent, as Android does. */
fun start(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(screen, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

fun start(screen: Class<out Activity>): Activity = start(Intent(RuntimeEnvironment.getApplication(), screen))

/** Clicks the view and hands back the screen that this opens, or null. */
fun click(activity: Activity, id: Int): Intent? {
    assertTrue(activity.findViewById<View>(id).performClick())
    shadowOf(Looper.getMainLooper()).idle()
    return shadowOf(activity).nextStartedActivity
}

val connectivity: ConnectivityManager
    get() = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/** The texts that the screen shows, in the order of its views. */
fun texts(activity: Activity): List<String> {
    fun collect(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }
    return collect(activity.window.decorView).filter { it.isNotEmpty() }
}
