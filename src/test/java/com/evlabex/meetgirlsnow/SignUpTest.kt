/*
 * Robolectric tests that walk the sign-up screens one step at a time. Each test starts one screen,
 * fills its fields where needed and clicks a control. It then checks which screen's intent was
 * started, which toast appeared, or that the screen finished. Shared helpers check the opened
 * class by name and that back opens nothing and finishes the screen.
 */
package com.evlabex.meetgirlsnow

import android.os.Process
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /**
     * click idles the main looper and gives the newest started intent, so the class name is
     * compared only after the click's work has run.
     */
    private fun assertOpens(screen: Class<*>, activity: android.app.Activity, id: Int) =
        assertEquals(screen.name, click(activity, id)!!.component!!.className)

    private fun assertBackCloses(activity: android.app.Activity) {
        assertNull(click(activity, R.id.back_button))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun genderOpensSeeking() {
        val main = start(MainActivity::class.java)
        assertOpens(SeekingActivity::class.java, main, R.id.maleButton)
        assertOpens(SeekingActivity::class.java, main, R.id.femaleButton)
    }

    @Test
    fun seekingOpensDateOfBirthOrGoesBack() {
        val seeking = start(SeekingActivity::class.java)
        assertOpens(DateOfBirthActivity::class.java, seeking, R.id.guyButton)
        assertOpens(DateOfBirthActivity::class.java, seeking, R.id.girlButton)
        assertBackCloses(seeking)
    }

    @Test
    fun preferenceOpensEmailOrGoesBack() {
        val prefer = start(PreferActivity::class.java)
        assertOpens(EmailActivity::class.java, prefer, R.id.seriousButton)
        assertOpens(EmailActivity::class.java, prefer, R.id.flirtButton)
        assertBackCloses(prefer)
    }

    @Test
    fun emailOfSixCharactersGoesOnAndShorterShowsTheToast() {
        val email = start(EmailActivity::class.java)
        // Five characters are too few: a toast asks for the email and nothing opens; six are
        // enough to reach the name and password screen.
        email.findViewById<EditText>(R.id.emailEdit).setText("abcde")
        assertNull(click(email, R.id.furtherButton))
        assertEquals("Enter Your email please", ShadowToast.getTextOfLatestToast())

        email.findViewById<EditText>(R.id.emailEdit).setText("abcdef")
        assertOpens(NamePasswordActivity::class.java, email, R.id.furtherButton)
        assertBackCloses(email)
    }

    @Test
    fun namePasswordOpensTheFindPageOverTheAcceptedScreen() {
        val screen = start(NamePasswordActivity::class.java)
        screen.findViewById<EditText>(R.id.nameEdit).setText("Ann")
        // A name without a password is refused with a toast, since NamePasswordActivity needs both
        // fields to be non-empty.
        assertNull(click(screen, R.id.furtherButton))
        assertEquals("Enter your name and password please", ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.passwordEdit).setText("secret")
        // The newest screen comes first: the find page, then the accepted screen beneath it.
        val findPage = click(screen, R.id.furtherButton)!!
        assertEquals(CustomView::class.java.name, findPage.component!!.className)
        assertEquals(AcceptedActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(screen.getString(R.string.find_page_url), findPage.getStringExtra("data"))
        assertBackCloses(screen)
    }

    @Test
    fun acceptedShowsTheMessageAndBackEndsTheProcess() {
        val accepted = start(AcceptedActivity::class.java)
        assertTrue(texts(accepted).contains(accepted.getString(R.string.accepted)))
        // Back on the accepted screen ends the whole process, not just the screen; ShadowProcess
        // records the kill.
        accepted.onBackPressed()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
