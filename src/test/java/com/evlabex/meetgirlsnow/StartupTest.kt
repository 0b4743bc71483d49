/*
 * Robolectric tests of the app's start. They cover the launcher screen chosen by network state,
 * the no-internet screen's refresh, and the loading screen that fills its bar and then opens the
 * gender screen. Network state is switched through the shadow of the shared ConnectivityManager.
 */
package com.evlabex.meetgirlsnow

import android.os.Looper
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Uses the manifest's launch intent, so the test takes the same entry as the device.
     */
    private fun launch() = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Test
    fun launcherOnlineOpensLoadingAndCloses() {
        val launcher = launch()
        assertEquals(PreLoadingInitActivity::class.java.name, launcher.javaClass.name)
        assertEquals(LoadingActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)
        // The launcher's overridePendingTransition(0, 0) shows up here as enter animation 0.
        assertEquals(0, shadowOf(launcher).pendingTransitionEnterAnimationResourceId)
    }

    @Test
    fun offlineOpensNoInternetAndRefreshRestartsTheLauncher() {
        // The active network is saved so it can be restored before the refresh.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val noInternet = start(shadowOf(launch()).nextStartedActivity)
        assertEquals(InternetActivity::class.java.name, noInternet.javaClass.name)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Refresh must lead back to the launcher, which, being online again, opens the loading
        // screen.
        val launcher = start(click(noInternet, R.id.refresh)!!)
        assertTrue(noInternet.isFinishing)
        assertEquals(0, shadowOf(noInternet).pendingTransitionEnterAnimationResourceId)
        assertEquals(LoadingActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun loadingFillsTheBarThenOpensTheGenderScreen() {
        val loading = start(LoadingActivity::class.java)
        val bar = loading.findViewById<ProgressBar>(R.id.loading_progress)
        val deadline = System.currentTimeMillis() + 5000
        // The loop never idles the main looper; it waits in real time, at most five seconds, for
        // the bar to reach 100.
        while (bar.progress < 100 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(100, bar.progress)

        // Advancing the main looper by two seconds runs the queued step that opens MainActivity
        // and finishes the loading screen, as LoadingDoneRunnable does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
        assertTrue(loading.isFinishing)
    }
}
