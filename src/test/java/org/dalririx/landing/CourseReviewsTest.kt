package org.dalririx.landing

import android.content.Intent
import android.view.View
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
import org.robolectric.annotation.Config

/**
 * Job 16: the landing's Presentation tab shows the first reviews of the course and, as it has more, a "see all" button
 * that opens the reviews over the landing, listing what students wrote about the course at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CourseReviewsTest {

    @Test
    fun reviewsListTheCourseReviews() {
        online()
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 2)
        val screen = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitForText(screen, "Loved it, very clear.")
        val seeAll = waitForText(screen, "See all 4 reviews")
        generateSequence(views(screen.window.decorView).first { it is TextView && it.text == seeAll }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        waitFor("the fourth review") {
            val dialog = screen.supportFragmentManager.findFragmentByTag("ReviewsDialog")?.view ?: return@waitFor null
            views(dialog).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "The brush settings chapter alone was worth it." }
        }
    }
}
