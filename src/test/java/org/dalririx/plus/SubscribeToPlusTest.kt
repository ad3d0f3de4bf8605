package org.dalririx.plus

import android.view.View
import android.widget.TextView
import app.content3.NavigationOrigin
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.waitForText
import org.dalririx.Screens.waitFor
import org.dalririx.R
import org.dalririx.buttons.Button
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialogArgs
import org.dalririx.plus.subscription.payment.presentation.ui.PaymentMainActivity
import org.dalririx.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 21: a signed-in person without Plus opens the Plus offer (as the course landing's upsell opens it), sees the
 * plans of the backend stand-in, subscribes to the selected one, and once the stand-in has taken the order for that
 * plan the checkout opens on it: it shows the plan, and the card gateway opens the card form; Braintree, which
 * tokenizes the card, can't be reached here, and the checkout says that the card failed.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeToPlusTest {

    @Test
    fun subscribingOrdersThePlanAndOpensItsCheckout() {
        signIn("eva@example.com", "eva-pass-1")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val offer = PlusSubscriptionDialog().apply { arguments = PlusSubscriptionDialogArgs(NavigationOrigin.COURSE).toBundle() }
        offer.show(home.supportFragmentManager, "PlusSubscriptionDialog")
        val shown = { views(offer.requireView()).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }
        waitFor("the yearly plan") { shown().firstOrNull { "119.99 billed once a year" in it } }
        // The plans are pages: the person swipes to the last one, the subscribe button of the selected plan.
        offer.binding.planTabs.viewPager.setCurrentItem(2, false)
        waitFor("the subscribe button") { views(offer.requireView()).filterIsInstance<Button>().firstOrNull { it.isShown } }.performClick()
        val checkout = waitFor("the checkout") { shadowOf(home).nextStartedActivity }
        assertEquals(PaymentMainActivity::class.java.name, checkout.component?.className)
        assertEquals("2", checkout.getStringExtra("PLAN_ID_EXTRA"))
        val payment = Robolectric.buildActivity(PaymentMainActivity::class.java, checkout).setup()
        waitForText(payment.get(), "119.99 billed yearly")
        var card: View = viewWithText(payment.get(), "Credit or debit card")
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        // The checkout opens the card form on itself, a single-top screen: the new intent reaches it.
        payment.newIntent(waitFor("the card form's start") { shadowOf(payment.get()).nextStartedActivity })
        waitFor("the card form") { payment.get().findViewById<View>(R.id.number_input)?.takeIf { it.isShown } }
        // Opening the card form tells of no error.
        assertNotEquals(payment.get().getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast())
        // Braintree refuses the card here (the first commit's key is a placeholder): the person is told so.
        val toasts = ShadowToast.shownToastCount()
        mapOf(R.id.number_input to "4111111111111111", R.id.expiration_input to "12/29", R.id.cvv_input to "123")
            .forEach { (id, text) -> payment.get().findViewById<TextView>(id).text = text }
        payment.get().findViewById<View>(R.id.button).performClick()
        waitFor("the card's failure") { ShadowToast.shownToastCount().takeIf { it > toasts } }
    }
}
