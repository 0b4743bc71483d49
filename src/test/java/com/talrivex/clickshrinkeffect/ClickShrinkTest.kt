/*
 * A Robolectric test of the click-shrink effect on real screens. Pressing a control scales it to
 * 0.93 within 200 ms, and releasing it restores full size within 200 ms. The click still opens the
 * next screen. The test runs once for each of the two ways the effect is applied.
 */
package com.talrivex.clickshrinkeffect

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.evlabex.meetgirlsnow.DateOfBirthActivity
import com.evlabex.meetgirlsnow.MainActivity
import com.evlabex.meetgirlsnow.R
import com.evlabex.meetgirlsnow.SeekingActivity
import com.evlabex.meetgirlsnow.start
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClickShrinkTest {
    @Test
    fun pressedControlShrinksGrowsBackAndStillClicks() {
        // MainActivity applies the effect through ClickShrinkUtils, SeekingActivity through the extension.
        for ((screen, id, next) in listOf(Triple(MainActivity::class.java, R.id.maleButton, SeekingActivity::class.java),
                Triple(SeekingActivity::class.java, R.id.guyButton, DateOfBirthActivity::class.java))) {
            val activity = start(screen)
            val button = activity.findViewById<android.view.View>(id)
            val time = SystemClock.uptimeMillis()
            // The touch at (5, 5) lands inside the button, so the later release counts as a click.
            button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            // 200 ms of main-looper time lets the shrink reach its end before the scale is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals(0.93f, button.scaleX, 0.001f)
            assertEquals(0.93f, button.scaleY, 0.001f)

            // The release shares the press's down time, so the press and the release form one
            // gesture.
            button.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 5f, 5f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals(1f, button.scaleX, 0.001f)
            assertEquals(next.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
