/*
 * Signs in as ana, installs the PlayStore helper, starts billing and waits until it is ready. It
 * then opens the landing of course 2. It reads the user's capturedTransactionsCount at the backend
 * and taps buy, and waits for the count to rise by one. It then builds the ProxyBillingActivity
 * that the tap started and checks that the sheet it starts for result asks for the product
 * "tier_14".
 */
package org.dalririx.landing

import android.content.Intent
import android.view.View
import billing.BillingManager
import com.android.billingclient.api.ProxyBillingActivity
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.userAtBackend
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.runner.PlayStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 17: the buy button of a course's landing makes the user's order for the course at the backend stand-in; with
 * Google Play's billing ready, the order's purchase opens Google Play's purchase sheet for the course's product.
 */
@RunWith(RobolectricTestRunner::class)
class BuyCourseTest {

    @Test
    fun buyButtonMakesTheOrder() {
        signIn("ana@example.com", "ana-pass-1")
        PlayStore.install()
        val billing = KoinJavaComponent.get<BillingManager>(BillingManager::class.java)
        billing.startConnection()
        // takeIf makes waitFor keep polling while isBillingReady() is false.
        waitFor("Google Play's billing") { billing.isBillingReady().takeIf { it } }
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 2)
        val screen = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitForText(screen, "14.99")
        // Read before the tap, so only the order made by this click moves the count.
        val before = userAtBackend().getInt("capturedTransactionsCount")
        screen.findViewById<View>(R.id.purchase_buy_button).performClick()
        waitFor("the order at the backend") { userAtBackend().getInt("capturedTransactionsCount").takeIf { it == before + 1 } }
        // The proxy is built only after the order is seen at the backend. Its captured intent is
        // the one the buy tap started.
        val flow = Robolectric.buildActivity(ProxyBillingActivity::class.java, waitFor("Google Play's purchase flow") { shadowOf(screen).nextStartedActivity }).setup().get()
        // The sheet's request carries the product in its "productId" extra. This test only checks
        // that value and does not complete the payment.
        assertEquals("tier_14", shadowOf(flow).nextStartedActivityForResult.intent.getStringExtra("productId"))
    }
}
