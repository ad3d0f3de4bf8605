package org.dalririx.discover

import org.dalririx.Screens.signIn
import org.dalririx.Screens.texts
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 10: a signed-in member's Discover feed shows the stand-in's alert and carousels: the "New in Plus" one with the
 * Plus member's badge on its courses, the others with each course's positive-vote rate as a percentage.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class DiscoverTest {

    @Test
    fun signedInFeedShowsTheCarousels() {
        signIn("dan@example.com", "dan-pass-1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(main, "New in Plus")
        waitForText(main, "Popular")
        waitForText(main, "New courses every week")
        waitForText(main, "Watch for free with Plus")
        waitFor("a positive-vote rate") { texts(main).firstOrNull { Regex("\\d{2,3}% \\(\\d+\\)").matches(it) } }
    }
}
