package org.dalririx.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.paging.Identifiable
import app.profile.labels.SettingsNotificationsRow
import app.storage4.OfflineStore
import app.viewholder5.BaseViewHolder
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.texts
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

    /** The notifications row bound again with another state (as the list rebinds its holder) changes no setting by itself. */
    @Test
    fun reboundNotificationsRowChangesNoSetting() {
        signIn("dan@example.com", "dan-pass-1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_profile).performClick()
        waitForText(main, "Okafor")
        main.findViewById<View>(R.id.profile_header_binding_view_4).findViewById<View>(R.id.secondDrawableRight).performClick()
        val settings = waitFor("the settings sheet") { main.supportFragmentManager.findFragmentByTag("SettingsDialog") as DialogFragment? }
        val sheet = settings.requireDialog().window!!.decorView
        val row = waitFor("the notifications row") { views(sheet).firstOrNull { it.id == R.id.notifications_switch } }
        val list = views(sheet).first { it is RecyclerView && it.findContainingViewHolder(row) != null } as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val holder = list.findContainingViewHolder(row) as BaseViewHolder<Identifiable>
        val store = KoinJavaComponent.get<OfflineStore>(OfflineStore::class.java).storage
        val saved = store.getBoolean2("PUSH_NOTIFICATIONS", true)
        // Bound with each state in turn, the switch changes at least once.
        for (enabled in listOf(saved, !saved)) {
            holder.item = SettingsNotificationsRow(enabled)
            holder.bindItem(holder.item)
        }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertEquals(saved, store.getBoolean2("PUSH_NOTIFICATIONS", true))
    }
}
