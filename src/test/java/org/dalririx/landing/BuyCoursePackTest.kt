/*
 * Signs in as chloe, installs the PlayStore helper and starts billing, then waits until billing is
 * ready. It opens the landing of course 2 and taps buy. It builds the ProxyBillingActivity that
 * the tap started, and answers the sheet that activity starts with the data from play.pay. It then
 * waits for the AlsalorBundlePurchaseDialog, checks the shown course names and price, taps its
 * pack button and waits for the user's capturedTransactionsCount at the backend to rise by exactly
 * one.
 */
package org.dalririx.landing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import billing.BillingManager
import com.android.billingclient.api.ProxyBillingActivity
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.userAtBackend
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.runner.PlayStore
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 18: once Google Play has taken the payment for a course bought on its landing, the landing offers the course's
 * bundle: the dialog lists the bundle's courses with its price, and its buy button makes the order for the bundle at
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BuyCoursePackTest {

    @Test
    fun paidCourseOffersItsPack() {
        signIn("chloe@example.com", "chloe-pass-1")
        val play = PlayStore.install()
        val billing = KoinJavaComponent.get<BillingManager>(BillingManager::class.java)
        billing.startConnection()
        // takeIf turns false into null, so waitFor keeps polling until isBillingReady() returns
        // true.
        waitFor("Google Play's billing") { billing.isBillingReady().takeIf { it } }
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 2)
        val screen = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitForText(screen, "14.99")
        screen.findViewById<View>(R.id.purchase_buy_button).performClick()
        // The buy tap starts ProxyBillingActivity. Building it from the captured intent lets it
        // start its own request for the purchase sheet.
        val flow = Robolectric.buildActivity(ProxyBillingActivity::class.java, waitFor("Google Play's purchase flow") { shadowOf(screen).nextStartedActivity }).setup().get()
        val sheet = shadowOf(flow).nextStartedActivityForResult.intent
        // The sheet's intent is answered with RESULT_OK and the result data that play.pay builds
        // for it.
        shadowOf(flow).receiveResult(sheet, Activity.RESULT_OK, play.pay(sheet))
        val offer = waitFor("the bundle offer") { screen.supportFragmentManager.findFragmentByTag("AlsalorBundlePurchaseDialog")?.view }
        // A lambda, so each poll reads the texts that are shown at that moment.
        val shown = { views(offer).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }
        val expected = listOf("Watercolour portraits from scratch", "Children's book illustration", "26.58")
        // Each expected string only has to be contained in some shown text. For example, "26.58"
        // still matches when the price shows with a currency sign.
        waitFor("the bundle's courses and price") { shown().takeIf { texts -> expected.all { e -> texts.any { e in it } } } }
        // The count is read just before the tap so the check is relative. Earlier transactions of
        // this user do not matter, only the one added by the pack button.
        val before = userAtBackend().getInt("capturedTransactionsCount")
        views(offer).first { it.id == R.id.purchasePackButton }.performClick()
        waitFor("the bundle's order at the backend") { userAtBackend().getInt("capturedTransactionsCount").takeIf { it == before + 1 } }
    }
}
