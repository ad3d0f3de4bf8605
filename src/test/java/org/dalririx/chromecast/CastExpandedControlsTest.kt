package org.dalririx.chromecast

import org.robolectric.RuntimeEnvironment
import org.dalririx.chromecast.presentation.activities.CustomExpandedControlsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 25, the app's part (no Cast device runs here): the Cast framework reads the app's options, which name the
 * expanded controls; that screen opens with its controls and its collapse button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class CastExpandedControlsTest {

    @Test
    fun castOptionsOpenTheExpandedControls() {
        val options = CastOptionsProvider().getCastOptions(RuntimeEnvironment.getApplication())
        assertEquals(CustomExpandedControlsActivity::class.java.name, options.castMediaOptions?.expandedControllerActivityClassName)
        val activity = Robolectric.buildActivity(CustomExpandedControlsActivity::class.java).setup().get()
        activity.binding!!.imageButtonCastMiniControllerPlay.performClick()
        assertTrue(activity.isFinishing)
    }
}
