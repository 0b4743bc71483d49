/*
 * Robolectric tests of the date-of-birth screen, whose day, month and year pickers are vertical
 * carousels. One helper finds the child nearest the centre of a recycler. Another replays a slow
 * drag and then idles the main looper so the layout manager can settle. The tests cover the first
 * items shown, the zoom of the centred item, dragging and wrap-around past the first day, the
 * navigation buttons, and the zoom listener's transforms.
 */
package com.evlabex.meetgirlsnow

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.azoft.carousellayoutmanager.CarouselLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DateOfBirthTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets a fresh activity.
     */
    private val screen = start(DateOfBirthActivity::class.java)

    private fun centred(id: Int): TextView {
        val recycler = screen.findViewById<RecyclerView>(id)
        val children = (0 until recycler.childCount).map { recycler.getChildAt(it) as TextView }
        // Compares each child's vertical midpoint with the recycler's: in a 300-pixel recycler, a
        // child from 125 to 175 has midpoint 150 and distance 0.
        return children.minBy { Math.abs((it.top + it.bottom) / 2 - recycler.height / 2) }!!
    }

    /** A slow drag by [dy] pixels, which lifts without a fling. */
    private fun drag(id: Int, dy: Int) {
        val recycler = screen.findViewById<RecyclerView>(id)
        val x = recycler.width / 2f
        val y = recycler.height / 2f
        val time = SystemClock.uptimeMillis()
        // The finger moves in the first 100 ms and then rests for 800 ms before lifting, so the
        // speed at lift is near zero and the drag ends without a fling.
        for ((at, action, to) in listOf(Triple(0, MotionEvent.ACTION_DOWN, y), Triple(50, MotionEvent.ACTION_MOVE, y + dy / 2),
                Triple(100, MotionEvent.ACTION_MOVE, y + dy), Triple(900, MotionEvent.ACTION_MOVE, y + dy), Triple(1000, MotionEvent.ACTION_UP, y + dy))) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, x, to, 0))
        }
        // Runs the pending work, including the snap to the nearest item once scrolling stops.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun carouselsShowTheArraysWithTheCentredItemZoomed() {
        assertEquals("1", centred(R.id.dayRecycler).text)
        assertEquals("January", centred(R.id.mothRecycler).text)
        assertEquals(screen.resources.getStringArray(R.array.years)[0], centred(R.id.yearRecycler).text)
        val days = screen.findViewById<RecyclerView>(R.id.dayRecycler)
        assertTrue(days.childCount > 1)
        for (i in 0 until days.childCount) {
            val child = days.getChildAt(i)
            // Only the centred child keeps scale 1; every other child is shrunk.
            assertTrue(if (child == centred(R.id.dayRecycler)) child.scaleX == 1f else child.scaleX < 1f)
        }
    }

    @Test
    fun draggingCentresAnotherDayAndWrapsPastTheFirst() {
        val itemHeight = centred(R.id.dayRecycler).height
        // Dragging up by just over one item centres the next day, and the newly centred item is at
        // full scale.
        drag(R.id.dayRecycler, -itemHeight - 8)
        assertEquals("2", centred(R.id.dayRecycler).text)
        assertEquals(1f, centred(R.id.dayRecycler).scaleX)
        // Dragging down by just over two items moves two days back from 2, past 1, and wraps to
        // the last day, 31.
        drag(R.id.dayRecycler, 2 * itemHeight + 8)
        assertEquals("31", centred(R.id.dayRecycler).text)
    }

    @Test
    fun furtherOpensThePreferenceScreenAndBackReturns() {
        assertEquals(PreferActivity::class.java.name, click(screen, R.id.furtherButton)!!.component!!.className)
        click(screen, R.id.back_button)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun zoomListenerKeepsTheCentreWholeAndShiftsTheOthersAlongTheOrientation() {
        val child = View(RuntimeEnvironment.getApplication())
        child.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        val listener = CarouselZoomPostLayoutListener()
        // Offset 0 gives the identity transform. Offset 1 in a vertical carousel shrinks the child
        // and moves it only down; offset -1 in a horizontal one moves it only left.
        val centre = listener.transformChild(child, 0f, CarouselLayoutManager.VERTICAL)
        assertEquals(listOf(1f, 1f, 0f, 0f), listOf(centre.scaleX, centre.scaleY, centre.translationX, centre.translationY))
        val below = listener.transformChild(child, 1f, CarouselLayoutManager.VERTICAL)
        assertTrue(below.scaleX < 1f && below.translationX == 0f && below.translationY > 0f)
        val left = listener.transformChild(child, -1f, 0)
        assertTrue(left.translationX < 0f && left.translationY == 0f)
        // The test expects the shift to follow the child's size along the orientation: 100 wide
        // against 50 tall makes the horizontal shift twice the vertical one.
        assertEquals(2 * below.translationY, -left.translationX, 0.01f)
    }
}
