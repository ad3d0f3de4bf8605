package org.dalririx.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.texts
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 9: on their profile a person taps the settings button; the settings sheet shows their account; its log out
 * closes the sheet and leaves the Profile tab signed out.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settingsShowTheAccountAndLogOut() {
        signIn("dan@example.com", "dan-pass-1")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = app.get()
        main.findViewById<View>(R.id.action_profile).performClick()
        waitForText(main, "Okafor")
        main.findViewById<View>(R.id.profile_header_binding_view_4).findViewById<View>(R.id.secondDrawableRight).performClick()
        val settings = waitFor("the settings sheet") { main.supportFragmentManager.findFragmentByTag("SettingsDialog") as DialogFragment? }
        val sheet = settings.requireDialog().window!!.decorView
        // The account's e-mail is in the footer, at the end of the sheet's list.
        val list = waitFor("the settings list") { views(sheet).firstOrNull { it is RecyclerView && (it.adapter?.itemCount ?: 0) > 0 } as RecyclerView? }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("the account's e-mail") { views(sheet).firstOrNull { it is TextView && it.isShown && "dan@example.com" in it.text } }
        // The log out row takes the tap on the row around its text.
        (views(sheet).first { it is TextView && it.isShown && it.text == main.getString(R.string.settings_log_out) }.parent as View).performClick()
        waitFor("the sheet closed") { (main.supportFragmentManager.findFragmentByTag("SettingsDialog") == null).takeIf { it } }
        waitFor("the signed-out Profile") { texts(main).none { "Okafor" in it }.takeIf { it } }
    }
}
