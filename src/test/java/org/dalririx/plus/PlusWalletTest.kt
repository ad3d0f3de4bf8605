package org.dalririx.plus

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.payments.credits.ui.dialogs.BuyCreditPacksBottomSheetDialogFragment
import org.dalririx.presentation.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import session.auth.SessionManager
import java.net.URL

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
        // The header counts the credits the stand-in holds as pending (dan's two, less any that a test redeemed); the first
        // credit row shows when it expires.
        val gifts = URL(System.getProperty("dalririx.backend") + "/api/users/current/user-gifts?filter%5Bstate%5D=pending").openConnection()
        gifts.setRequestProperty("Authorization", "Bearer " + KoinJavaComponent.get<SessionManager>(SessionManager::class.java).getAccessToken())
        val pending = JSONObject(gifts.getInputStream().reader().readText()).getJSONArray("data").length()
        val label = if (pending == 1) "credit to redeem" else "credits to redeem"
        waitFor("the pending credits") { texts().takeIf { "$pending" in it && label in it && it.any { text -> text.startsWith("Expires on") } } }
        // The count's gradient runs top to bottom, so it ends where it starts on x (0).
        val count = views(wallet.requireDialog().window!!.decorView).first { it.id == R.id.credit_count_text } as TextView
        assertEquals(0f, ReflectionHelpers.getField<Float>(count.paint.shader, "mX1"), 0f)
        // The header's button opens the credit packs sheet over the wallet.
        val history = views(wallet.requireDialog().window!!.decorView).first { it is TextView && it.isShown && it.text == "See credits history" }
        generateSequence(history) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor("the credit packs sheet") { main.supportFragmentManager.fragments.firstOrNull { it is BuyCreditPacksBottomSheetDialogFragment } }
    }
}
