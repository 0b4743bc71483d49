/*
 * When run, it opens the main screen from the given loading screen and finishes that loading
 * screen, so back cannot return to it.
 */
package ui.loading.tasks

import android.content.Intent
import com.evlabex.meetgirlsnow.LoadingActivity
import com.evlabex.meetgirlsnow.MainActivity

class LoadingDoneRunnable(private val activity: LoadingActivity) : Runnable {
    override fun run() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
