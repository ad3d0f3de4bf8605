package org.dalririx.start

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.dalririx.R
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.splash.presentation.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 1: the launcher, the splash screen, checks the remote configuration's has_to_update: set, the update dialog
 * blocks the start and its Update button opens the app's store page; not set, the splash refreshes the user and hands
 * on to MainActivity, whose Discover tab shows the course carousels of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class StartTest {

    private fun splashWith(hasToUpdate: Boolean): SplashActivity {
        val config = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("has_to_update" to hasToUpdate))
        waitFor("the remote configuration") { config.takeIf { it.isComplete } }
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    @Test
    fun splashAsksForTheUpdateOrOpensDiscoverWithCourses() {
        val blocked = splashWith(hasToUpdate = true)
        val dialog = waitFor("the update dialog") { (blocked.supportFragmentManager.findFragmentByTag("ForceUpdateDialog") as DialogFragment?)?.dialog?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.dialog_force_update_button_update).performClick()
        assertEquals("market://details?id=org.dalririx", shadowOf(blocked).nextStartedActivity.dataString)

        val splash = splashWith(hasToUpdate = false)
        val next = waitFor("the home screen") { shadowOf(splash).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals("org.dalririx.presentation.MainActivity", next.component?.className)
        val main = Robolectric.buildActivity(org.dalririx.presentation.MainActivity::class.java, next).setup().get()
        waitForText(main, "Popular")
        waitForText(main, "Watercolour portraits from scratch")
    }
}
