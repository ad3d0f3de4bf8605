package org.dalririx.help

import android.content.Intent
import android.widget.EditText
import app.purchase.UncompletedPurchaseInfo
import app.purchase5.SupportViewModel
import app.purchase6.PurchaseHelpSuccessViewEvent
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.buttons.PrimaryButton
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog
import org.dalririx.payments.billing.presentation.dialogs.PurchaseHelpDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 47: a course's purchase that the store failed shows its error on the landing; the person taps it to ask for
 * support, the purchase help form opens about the course, and the help desk (stand-in) takes the ticket, which the
 * form reports sent from their email.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHelpTest {

    @Test
    fun failedPurchaseLeadsToTheHelpDesk() {
        signIn("ana@example.com", "ana-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 2)
        val landing = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitForText(landing, "14.99")
        // The purchase dialog as the landing's navigator opens it for a purchase the store reported failed (-1).
        landing.playerViewModel.showPurchaseDialog(UncompletedPurchaseInfo("tier_14", null, null, null), -1, landing, landing, landing)
        val purchase = waitFor("the purchase dialog") { landing.supportFragmentManager.findFragmentByTag("PURCHASE_DIALOG") as? PurchaseDialog }
        waitFor("the purchase error") { purchase.binding?.message?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
        val help = waitFor("the help form") { landing.supportFragmentManager.findFragmentByTag("PurchaseHelpDialog") as? PurchaseHelpDialog }
        val support = waitFor("the help form's view") { help.view?.let { help.getViewModel<SupportViewModel>() } }
        waitFor("the person's details") { support.profileState.value }
        views(help.requireView()).filterIsInstance<EditText>().first().setText("My course did not unlock after paying")
        views(help.requireView()).filterIsInstance<PrimaryButton>().first().getChildAt(0).performClick()
        val sent = waitFor("the sent ticket") { support.events.value as? PurchaseHelpSuccessViewEvent }
        assertEquals("ana@example.com", sent.email)
    }
}
