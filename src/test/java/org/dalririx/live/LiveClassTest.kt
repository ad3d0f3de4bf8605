package org.dalririx.live

import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.dalririx.Screens.signIn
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
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("live_stream_enabled" to true))
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveStreamActivity::class.java).putExtra(EXTRA_LIVE_STREAM_ID, "1")
        val live = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup().get()
        waitForText(live, "Live portrait sketching")
    }
}
