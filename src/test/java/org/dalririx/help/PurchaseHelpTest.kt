package org.dalririx.help

import android.view.ViewGroup
import android.widget.EditText
import app.purchase5.SupportViewModel
import app.purchase6.PurchaseHelpSuccessViewEvent
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.buttons.PrimaryButton
import org.dalririx.payments.billing.presentation.dialogs.PurchaseHelpDialog
import org.dalririx.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 47: a signed-in person writes to support from the purchase help form; the help desk (stand-in) takes the ticket and the form reports it sent from their email. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHelpTest {

    @Test
    fun questionGoesToTheHelpDesk() {
        signIn("dan@example.com", "dan-pass-1")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val help = PurchaseHelpDialog()
        help.show(home.supportFragmentManager, "PurchaseHelpDialog")
        val support = waitFor("the help form") { help.view?.let { help.getViewModel<SupportViewModel>() } }
        waitFor("the person's details") { support.profileState.value }
        views(help.requireView()).filterIsInstance<EditText>().first().setText("My course did not unlock after paying")
        (views(help.requireView()).filterIsInstance<PrimaryButton>().first() as ViewGroup).getChildAt(0).performClick()
        val sent = waitFor("the sent ticket") { support.events.value as? PurchaseHelpSuccessViewEvent }
        assertEquals("dan@example.com", sent.email)
    }
}
