package org.dalririx.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 9: on their profile a person taps the settings button; the settings sheet shows their account. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settingsButtonOpensSettings() {
        signIn("dan@example.com", "dan-pass-1")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = app.get()
        main.findViewById<View>(R.id.action_profile).performClick()
        waitForText(main, "Okafor")
        main.findViewById<View>(R.id.profile_header_binding_view_4).findViewById<View>(R.id.secondDrawableRight).performClick()
        val settings = waitFor("the settings sheet") { main.supportFragmentManager.findFragmentByTag("SettingsDialog") as DialogFragment? }
        waitFor("the account's e-mail") { views(settings.requireDialog().window!!.decorView).firstOrNull { it is TextView && it.isShown && "dan@example.com" in it.text } }
    }
}
