package org.dalririx.landing

import android.content.Intent
import android.widget.TextView
import org.dalririx.Screens.online
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 16: the landing's reviews open over it and list what students wrote about the course at the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CourseReviewsTest {

    @Test
    fun reviewsListTheCourseReviews() {
        online()
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 2)
        val screen = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitForText(screen, "Digital illustration with Procreate")
        screen.playerViewModel.showCoursePrice(0)
        waitFor("the review") {
            val dialog = screen.supportFragmentManager.findFragmentByTag("ReviewsDialog")?.view ?: return@waitFor null
            views(dialog).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Nice, but I wanted more exercises." }
        }
    }
}
