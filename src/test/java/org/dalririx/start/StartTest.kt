package org.dalririx.start

import org.dalririx.Screens.waitForText
import org.dalririx.splash.presentation.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 1 (issue 18): the launcher, the splash screen, hands on to MainActivity, whose Discover tab shows the course carousels of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class StartTest {

    @Test
    fun splashOpensDiscoverWithCourses() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("org.dalririx.presentation.MainActivity", next.component?.className)
        val main = Robolectric.buildActivity(org.dalririx.presentation.MainActivity::class.java, next).setup().get()
        waitForText(main, "Popular")
        waitForText(main, "Watercolour portraits from scratch")
    }
}
