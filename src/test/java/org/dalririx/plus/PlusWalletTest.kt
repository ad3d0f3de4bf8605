package org.dalririx.plus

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

/**
 * Job 20: a signed-in Plus member taps the Plus button of their profile; the Plus wallet opens, counts their pending
 * credits (user-gifts of the backend stand-in) and lists them with their expiry dates.
 */
@RunWith(RobolectricTestRunner::class)
class PlusWalletTest {

    @Test
    fun walletListsThePendingCredits() {
        signIn("dan@example.com", "dan-pass-1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_profile).performClick()
        waitForText(main, "Okafor")
        waitFor("the Plus button") { main.findViewById<View>(R.id.plusButton).takeIf { it.isShown } }.performClick()
        val wallet = waitFor("the wallet") { main.supportFragmentManager.findFragmentByTag("PlusWalletDialog") as DialogFragment? }
        val texts = { views(wallet.requireDialog().window!!.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }
        // The header counts the two pending credits; the first credit row shows when it expires.
        waitFor("the pending credits") { texts().takeIf { "2" in it && "credits to redeem" in it && it.any { text -> text.startsWith("Expires on") } } }
    }
}
