package org.dalririx.plus

import android.widget.TextView
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.plus_wallet.presentation.view.PlusWalletDialog
import org.dalririx.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 20: a signed-in Plus member opens the Plus wallet, which counts their pending credits (user-gifts of the backend stand-in) and lists them with their expiry dates. */
@RunWith(RobolectricTestRunner::class)
class PlusWalletTest {

    @Test
    fun walletListsThePendingCredits() {
        signIn("dan@example.com", "dan-pass-1")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val wallet = PlusWalletDialog()
        wallet.show(home.supportFragmentManager, "PlusWalletDialog")
        val texts = { views(wallet.requireView()).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }
        // The header counts the two pending credits; the first credit row shows when it expires.
        waitFor("the pending credits") { texts().takeIf { "2" in it && "credits to redeem" in it && it.any { text -> text.startsWith("Expires on") } } }
    }
}
