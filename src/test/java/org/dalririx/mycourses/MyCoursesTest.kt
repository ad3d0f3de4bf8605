package org.dalririx.mycourses

import android.view.View
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 30: a signed-in person taps the My courses tab and sees the courses they bought, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyCoursesTest {

    @Test
    fun myCoursesTabListsPurchasedCourses() {
        signIn("dan@example.com", "dan-pass-1")
        val app = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        val main = app.get()
        main.findViewById<View>(R.id.action_my_courses).performClick()
        app.visible()
        waitForText(main, "Watercolour portraits from scratch")
        waitForText(main, "Digital illustration with Procreate")
    }
}
