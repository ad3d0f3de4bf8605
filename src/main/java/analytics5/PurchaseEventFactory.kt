package analytics5

import app.payment.analytics.PlanTypeMapper
import app.tracking9.EventTracker
import types.Platform
import java.io.Serializable

class PurchaseEventFactory(
    val eventTracker: EventTracker,
    planTypeToAmplitudeValueMapper: PlanTypeMapper
) {
    /** The tracker the purchase events go to, under the name the Plus screens read it by. */
    val tracker: EventTracker get() = eventTracker

    companion object {
        /**
         * Prefixes the key, so attribute("product_id", "x") becomes
         * "product_attributes.product_id" to "x".
         */
        fun attribute(key: String, value: Serializable) =
            "product_attributes.$key" to value

        /**
         * The one price fills both user-currency and USD keys unchanged, because no conversion
         * happens here. Packs, promotion code and payment methods are always zero or empty.
         */
        fun productProperties(
            sku: String, price: Double, name: String, origin: String
        ) = arrayOf(
            "origin" to origin,
            "event_sender" to Platform.android,
            attribute("product_id", sku),
            attribute("product_type", "plan"),
            attribute("product_name", name),
            "price_user_currency" to price,
            "sale_price_user_currency" to price,
            "price_usd" to price,
            "sale_price_usd" to price,
            attribute("number_of_packs", 0),
            attribute("promotion_code", ""),
            attribute("payment_methods_ready_to_use", emptyList<String>() as Serializable)
        )

        /** The same properties as productProperties, under the name the Plus plan picker builds them by. */
        fun buildPaymentProperties(sku: String, price: Double, name: String, origin: String) =
            productProperties(sku, price, name, origin)
    }
}
