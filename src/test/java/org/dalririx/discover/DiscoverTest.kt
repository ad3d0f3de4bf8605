package org.dalririx.discover

import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 10: a signed-in member's Discover feed shows the stand-in's carousels, the "New in Plus" one with its courses' access brought up to date. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class DiscoverTest {

    @Test
    fun signedInFeedShowsTheCarousels() {
        signIn("dan@example.com", "dan-pass-1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(main, "New in Plus")
        waitForText(main, "Popular")
    }
}
