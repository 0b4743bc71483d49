package com.evlabex.meetgirlsnow

import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as Android does, with Robolectric as the host: the manifest's MAIN/LAUNCHER activity,
 * then each screen that one opens, printing every screen that the user sees (its activity and texts).
 * Not part of the test run: mvn test -Dtest=StartApp [-Doffline=true]
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        if (System.getProperty("offline") == "true") shadowOf(connectivity).setActiveNetworkInfo(null)
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val activity = start(intent)
            if (!activity.isFinishing) println("screen: ${activity.javaClass.simpleName} ${texts(activity)}")
            intent = shadowOf(activity).nextStartedActivity
            if (intent == null) {
                // The time that the screen stays before it opens the next one by itself.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }
}
