package org.dalririx.selvolia

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.widget.TextView

/** Job 24: in the course player, the controls' settings button opens the settings sheet; Speed, then 1.5x, plays faster. */
@RunWith(RobolectricTestRunner::class)
class PlaybackSettingsTest {

    @Test
    fun speedChosenInTheSettingsSheetsPlaysFaster() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelvoLiaActivity::class.java).putExtra("COURSE_ID", 2)
        val activity = Robolectric.buildActivity(SelvoLiaActivity::class.java, intent).setup().get()
        val playerView = activity.binding.playerView
        waitFor("the lessons in the player") { playerView.player.mediaItemCount.takeIf { it > 0 } }
        playerView.findViewById<View>(R.id.exo_settings).performClick()
        // A tap on a row's text reaches the row that takes clicks.
        fun tapRow(text: String) {
            var row: View = waitFor("\"$text\" in a settings sheet") {
                activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
                    .flatMap { views(it).toList() }.firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            }
            while (!row.isClickable && row.parent is View) row = row.parent as View
            row.performClick()
        }
        tapRow("Speed")
        tapRow("1.5x")
        assertEquals(1.5f, playerView.player.playbackParameters.speed)
    }
}
