package org.dalririx.runner

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Google Play's store app (com.android.vending), the device's part of Play Billing, which no device here has: a plain
 * stand-in that the runner installs as the device's store, and a test that pays through it. The app's real billing
 * library binds its service (`com.android.vending.billing.InAppBillingService.BIND`) and calls it by the
 * IInAppBillingService transactions: the store supports billing, answers the details of the products asked for (their
 * ids and type), gives a purchase sheet for a product, and holds the purchases paid until they are consumed. Its sheet
 * ([PurchaseSheet]) prints the product's id and closes unpaid, as a person who closes it (USER_CANCELED); its result
 * goes to the library's proxy activity that started it. Only a test's own call ([pay]) pays a sheet: Google Play then
 * holds the purchase paid (its record at the backend stand-in, which the app's receipt check reads).
 */
class PlayStore private constructor(private val app: Application) : Binder() {

    /** The store's purchase sheet for a product: the person closes it unpaid. */
    class PurchaseSheet : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            println("   -> Google Play's purchase sheet for ${intent.getStringExtra("productId")}: the person closes it unpaid")
            setResult(RESULT_CANCELED, Intent().putExtra("RESPONSE_CODE", USER_CANCELED).putExtra("DEBUG_MESSAGE", "The user closed the purchase sheet."))
            finish()
        }
    }

    private val held = ConcurrentHashMap<String, String>()

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == INTERFACE_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface("com.android.vending.billing.IInAppBillingService")
        data.readInt() // the library's API version
        data.readString() // the app's package
        val answer: Any = when (code) {
            IS_BILLING_SUPPORTED -> OK
            GET_PRODUCT_DETAILS -> {
                val type = data.readString()
                val ids = bundle(data)?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                Bundle().apply {
                    putInt("RESPONSE_CODE", OK)
                    putStringArrayList("DETAILS_LIST", ArrayList(ids.map {
                        JSONObject().put("productId", it).put("type", type).put("title", it).put("name", it).put("description", "").toString()
                    }))
                }
            }
            GET_BUY_INTENT -> {
                val sheet = Intent().setClassName(PACKAGE, PurchaseSheet::class.java.name).putExtra("productId", data.readString())
                Bundle().apply {
                    putInt("RESPONSE_CODE", OK)
                    putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, sheet, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                }
            }
            GET_PURCHASES -> Bundle().apply {
                putInt("RESPONSE_CODE", OK)
                putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(held.values.map { JSONObject(it).getString("productId") }))
                putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(held.values))
                putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(held.values.map { "" }))
            }
            CONSUME -> OK.also { held.remove(data.readString()) }
            CONSUME_EXTRA_PARAMS -> Bundle().apply { putInt("RESPONSE_CODE", OK) }.also { held.remove(data.readString()) }
            ACKNOWLEDGE -> Bundle().apply { putInt("RESPONSE_CODE", OK) }
            else -> return super.onTransact(code, data, reply, flags)
        }
        reply?.writeNoException()
        if (answer is Bundle) reply?.apply { writeInt(1); answer.writeToParcel(this, 0) } else reply?.writeInt(answer as Int)
        return true
    }

    private fun bundle(data: Parcel): Bundle? = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null

    /**
     * A person pays on the purchase [sheet] (its intent): Google Play records the purchase paid and holds it; the
     * answer is the sheet's result, with the purchase.
     */
    fun pay(sheet: Intent): Intent {
        val product = sheet.getStringExtra("productId")
        val token = "play-${UUID.randomUUID()}"
        val record = URL(System.getProperty("dalririx.backend") + "/google-play/purchases").openConnection() as HttpURLConnection
        record.requestMethod = "POST"
        record.doOutput = true
        record.outputStream.write(JSONObject().put("purchaseToken", token).put("productId", product).toString().toByteArray())
        check(record.responseCode == 201) { "Google Play's record of the purchase: ${record.responseCode}" }
        val purchase = JSONObject().put("orderId", "GPA.$token").put("packageName", app.packageName).put("productId", product)
            .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("purchaseToken", token).toString()
        held[token] = purchase
        return Intent().putExtra("RESPONSE_CODE", OK).putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", arrayListOf(purchase))
            .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", arrayListOf(""))
    }

    companion object {
        private const val PACKAGE = "com.android.vending"
        private const val BIND = "com.android.vending.billing.InAppBillingService.BIND"
        private const val OK = 0
        private const val USER_CANCELED = 1
        // IInAppBillingService's transactions that the app's calls make
        private const val IS_BILLING_SUPPORTED = 1
        private const val CONSUME = 5
        private const val GET_BUY_INTENT = 8
        private const val GET_PURCHASES = 11
        private const val CONSUME_EXTRA_PARAMS = 12
        private const val GET_PRODUCT_DETAILS = 901
        private const val ACKNOWLEDGE = 902

        /** Puts Google Play's store on the device: its billing service, bound for the library's intent, and its sheet. */
        fun install(): PlayStore {
            val app = RuntimeEnvironment.getApplication()
            val store = PlayStore(app)
            val service = ComponentName(PACKAGE, "com.android.vending.billing.InAppBillingService")
            val packages = shadowOf(app.packageManager)
            packages.addServiceIfNotPresent(service)
            packages.addIntentFilterForService(service, IntentFilter(BIND))
            packages.addActivityIfNotPresent(ComponentName(PACKAGE, PurchaseSheet::class.java.name))
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(BIND).setPackage(PACKAGE).setComponent(service), service, store)
            return store
        }
    }
}
