package org.dalririx.live

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.livestream.presentation.view.EXTRA_LIVE_STREAM_ID
import org.dalririx.livestream.presentation.view.LiveStreamActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 46: with the live_stream_enabled flag on in the remote configuration, a signed-in person opens a live class and its lobby shows the session from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveClassTest {

    @Test
    fun liveClassShowsTheSession() {
        val live = openLiveClass()
        waitForText(live, "Live portrait sketching")
    }

    /** The player's full-screen button turns the screen to landscape, and a second tap back to portrait (it once stayed as it was). */
    @Test
    fun fullScreenButtonTurnsTheScreenAndBack() {
        val live = openLiveClass()
        val button = waitFor("the full-screen button") { live.findViewById<View>(R.id.button_full_screen)?.takeIf { it.isShown } }
        button.performClick()
        waitFor("landscape") { live.requestedOrientation.takeIf { it == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE } }
        waitFor("the landscape controls") { live.findViewById<MotionLayout>(R.id.controls_motion).currentState.takeIf { it == R.id.landscapeControls } }
        button.performClick()
        waitFor("portrait") { live.requestedOrientation.takeIf { it == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT } }
    }

    /** Turns the live_stream_enabled flag on, signs in as dan and opens live class 1. */
    private fun openLiveClass(): LiveStreamActivity {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("live_stream_enabled" to true))
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveStreamActivity::class.java).putExtra(EXTRA_LIVE_STREAM_ID, "1")
        val live = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup().get()
        return live
    }
}
