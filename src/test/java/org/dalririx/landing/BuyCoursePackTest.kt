package org.dalririx.landing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import billing.BillingManager
import com.android.billingclient.api.*
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.userAtBackend
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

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
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 2)
        val screen = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitForText(screen, "14.99")
        val billing = KoinJavaComponent.get<BillingManager>(BillingManager::class.java)
        val play = Play(billing, "tier_14").also { billing.billingClient = it }
        screen.findViewById<View>(R.id.purchase_buy_button).performClick()
        waitFor("Google Play's purchase sheet") { play.sheetOpen.takeIf { it } }
        play.pay()
        val offer = waitFor("the bundle offer") { screen.supportFragmentManager.findFragmentByTag("AlsalorBundlePurchaseDialog")?.view }
        val shown = { views(offer).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }
        val expected = listOf("Watercolour portraits from scratch", "Children's book illustration", "26.58")
        waitFor("the bundle's courses and price") { shown().takeIf { texts -> expected.all { e -> texts.any { e in it } } } }
        val before = userAtBackend().getInt("capturedTransactionsCount")
        views(offer).first { it.id == R.id.purchasePackButton }.performClick()
        waitFor("the bundle's order at the backend") { userAtBackend().getInt("capturedTransactionsCount").takeIf { it == before + 1 } }
    }

    /**
     * Google Play as the test plays it (no Play Store runs here): it sells [product] and opens its purchase sheet, and
     * the purchase is paid only when the test pays it; then Google Play holds it paid (its record at the backend
     * stand-in, which the receipt check reads) and tells the [app], as the store does.
     */
    private class Play(private val app: PurchasesUpdatedListener, private val product: String) : BillingClient() {
        var sheetOpen = false

        fun pay() {
            val record = URL(System.getProperty("dalririx.backend") + "/google-play/purchases").openConnection() as HttpURLConnection
            record.requestMethod = "POST"
            record.doOutput = true
            record.outputStream.write("""{"purchaseToken":"play-token-1","productId":"$product"}""".toByteArray())
            check(record.responseCode == 201)
            val purchase = """{"orderId":"GPA.1","productId":"$product","purchaseToken":"play-token-1","purchaseState":0,"purchaseTime":0}"""
            app.onPurchasesUpdated(ok, mutableListOf(Purchase(purchase, "")))
        }

        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        private val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance("""{"productId":"$product","type":"inapp","title":"$product"}""")

        override fun isReady() = true
        override fun getConnectionState() = BillingClient.ConnectionState.CONNECTED
        override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
        override fun endConnection() {}
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            listener.onProductDetailsResponse(ok, mutableListOf(details))
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = ok.also { sheetOpen = true }
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = listener.onQueryPurchasesResponse(ok, mutableListOf())
        override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) = listener.onQueryPurchasesResponse(ok, mutableListOf())
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = listener.onConsumeResponse(ok, "play-token-1")
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = listener.onAcknowledgePurchaseResponse(ok)
        override fun isFeatureSupported(feature: String) = ok
        override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = ok
        override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = ok
        override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = ok
        override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) {}
        override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) {}
        override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) {}
        override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) {}
        override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) {}
        override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {}
        override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {}
        override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {}
    }
}
