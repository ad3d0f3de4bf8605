package org.dalririx.mycourses

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import app.content3.NavigationOrigin
import org.dalririx.presentation.MainActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 30: a signed-in person taps the My courses tab, sees the courses they bought with their progress, from the backend stand-in, and opens one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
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
        // Dan finished every unit of course 4: its row's progress bar shows it complete.
        waitFor("course 4 complete") {
            var finished = views(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text == "Street photography essentials" } ?: return@waitFor null
            while (finished.parent !is RecyclerView) finished = finished.parent as View
            finished.findViewById<ProgressBar>(R.id.splash_activity_progress_bar).takeIf { it.isShown && it.progress == 100 }
        }
        // A tap on a course's row opens that course in the course player, as opened from My courses.
        var row = viewWithText(main, "Watercolour portraits from scratch")
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val course = waitFor("the course") { shadowOf(main).nextStartedActivity }
        assertEquals(SelvoLiaActivity::class.java.name, course.component?.className)
        assertEquals(1, course.getIntExtra("COURSE_ID", 0))
        assertEquals(NavigationOrigin.MY_COURSES.ordinal, course.getIntExtra("NAVIGATION_ORIGIN", -1))
    }
}
