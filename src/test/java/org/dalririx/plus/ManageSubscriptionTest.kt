/*
 * Signs in and opens the subscription screen, whose Destination extra chooses which page it shows.
 * One test reads the plan name and renewal text, then follows Continue into a second instance of
 * the same activity built from the intent the first one started. The other test opens the payment
 * methods page and waits for the card's text.
 */
package org.dalririx.plus

import android.content.Intent
import android.view.View
import org.dalririx.Screens.signIn
import org.dalririx.Screens.texts
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionMainActivity
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionMainActivity.Destination
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 22: Settings opens the manage-subscription screen (DESTINATION_EXTRA as AppNavigator puts it), which shows the user's
 * Plus plan and its renewal date; Continue opens the plan change, which lists the plans by name with their prices.
 */
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionTest {

    @Test
    fun showsTheSubscription() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), ManageSubscriptionMainActivity::class.java)
            .putExtra(ManageSubscriptionMainActivity.DESTINATION_EXTRA, Destination.ShowManageSubscription)
        val screen = Robolectric.buildActivity(ManageSubscriptionMainActivity::class.java, intent).setup().get()
        waitForText(screen, "Yearly")
        // matches requires the whole text to fit, with two-digit, two-digit and four-digit date
        // groups, so a single-digit day or extra words fail.
        waitFor("the renewal date") { texts(screen).firstOrNull { Regex("Your subscription renews on \\d{2}/\\d{2}/\\d{4}").matches(it) } }
        // Walks up from the label through its parents until one has a click listener; the sequence
        // ends at the first parent that is not a View.
        generateSequence(viewWithText(screen, "Continue")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val change = waitFor("the plan change") { shadowOf(screen).nextStartedActivity }
        // Robolectric only records started activities, so the recorded intent is built into a new
        // activity here.
        val plans = Robolectric.buildActivity(ManageSubscriptionMainActivity::class.java, change).setup().get()
        // The dollar sign is escaped so Kotlin reads it as text and not as a string template.
        waitForText(plans, "\$14.99")
        waitForText(plans, "Yearly")
    }

    /** The payment methods screen lists the subscription's card. */
    @Test
    fun listsTheSubscriptionsCard() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), ManageSubscriptionMainActivity::class.java)
            .putExtra(ManageSubscriptionMainActivity.DESTINATION_EXTRA, Destination.PaymentMethods)
        val screen = Robolectric.buildActivity(ManageSubscriptionMainActivity::class.java, intent).setup().get()
        waitForText(screen, "1111")
    }
}
