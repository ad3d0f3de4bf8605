package org.dalririx.plus

import android.content.Intent
import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitForText
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionMainActivity
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionMainActivity.Destination
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 22: Settings opens the manage-subscription screen (DESTINATION_EXTRA as AppNavigator puts it), which shows the user's Plus plan and its renewal. */
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionTest {

    @Test
    fun showsTheSubscription() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), ManageSubscriptionMainActivity::class.java)
            .putExtra(ManageSubscriptionMainActivity.DESTINATION_EXTRA, Destination.ShowManageSubscription as android.os.Parcelable)
        val screen = Robolectric.buildActivity(ManageSubscriptionMainActivity::class.java, intent).setup().get()
        waitForText(screen, "Yearly")
        waitForText(screen, "Your subscription renews on")
    }
}
