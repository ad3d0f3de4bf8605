package org.dalririx.profile

import android.view.View
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.tabs.ProfileTabItemView

/**
 * Job 41: a signed-in person taps the Profile tab and sees their own name and permalink from the backend stand-in,
 * then opens its Courses tab, sees the title of a course they bought and opens it.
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
        // The course's card opens it: the landing of course 1, which leads on to its content.
        generateSequence(viewWithText(main, "Watercolour portraits from scratch")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor("the course") { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.getIntExtra("COURSE_ID", 0) == 1 } }
        app.pause().stop().destroy()
    }
}
