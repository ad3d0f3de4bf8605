package org.dalririx.profile

import android.view.View
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import profile.tabs.ProfileTabItemView

/**
 * Job 41: a signed-in person taps the Profile tab and sees their own name and permalink from the backend stand-in,
 * then opens its Courses tab and sees the title of a course they bought.
 */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    @Test
    fun profileTabShowsMyData() {
        signIn("dan@example.com", "dan-pass-1")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = app.get()
        main.findViewById<View>(R.id.action_profile).performClick()
        waitForText(main, "Okafor")
        waitForText(main, "@dan")
        generateSequence(viewWithText(main, "Courses")) { it.parent as? View }.first { it is ProfileTabItemView }.performClick()
        waitForText(main, "Watercolour portraits from scratch")
        app.pause().stop().destroy()
    }
}
