/*
 * Robolectric tests for the slider detail screen. One builds it from an intent that carries a
 * SliderData under the "data" extra and waits for the slider's title and a course title to show.
 * The other builds it with no extra and checks that back finishes it.
 */
package org.dalririx.discover

import android.content.Intent
import org.dalririx.Screens.waitForText
import org.dalririx.discoverslider.presentation.views.SliderDetailActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sliderdata.SliderData

/** Job 11: a curated slider opens on its detail screen, which lists the slider's courses from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SliderDetailTest {

    @Test
    fun sliderListsItsCourses() {
        val slider = SliderData(title = "Learn to draw", description = "Three courses to start", courseIds = listOf(2, 3))
        val intent = Intent(RuntimeEnvironment.getApplication(), SliderDetailActivity::class.java).putExtra("data", slider)
        val screen = Robolectric.buildActivity(SliderDetailActivity::class.java, intent).setup().get()
        waitForText(screen, "Learn to draw")
        // The course title is not in the SliderData, so it can only show after the screen has
        // loaded the courses listed by the slider's ids.
        waitForText(screen, "Character design for animation")
    }

    @Test
    fun backClosesTheSlider() {
        // No intent is given, so the back check does not depend on a slider being loaded.
        val screen = Robolectric.buildActivity(SliderDetailActivity::class.java).setup().get()
        screen.onBackPressed()
        // isFinishing turns true once the back press has called finish on the activity, even
        // before Robolectric destroys it.
        assertTrue(screen.isFinishing)
    }
}
