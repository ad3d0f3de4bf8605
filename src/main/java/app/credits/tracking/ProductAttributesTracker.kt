/*
 * Wraps an event tracker and builds key and value pairs for product attribute event parameters.
 */
package app.credits.tracking

import app.tracking9.EventTracker
import kotlin.Pair

class ProductAttributesTracker(
    val eventsTracker: EventTracker
) {

    companion object {
        private const val PRODUCT_ATTRIBUTES_SL = "product_attributes"

        /**
         * The key gets the product attributes prefix and a dot, so key "price" gives
         * "product_attributes.price"; the value is passed through unchanged.
         */
        fun buildProductAttribute(attributeValue: Any, attributeKey: String) : Pair<String, Any> {
            val productAttributeKey = "$PRODUCT_ATTRIBUTES_SL.$attributeKey"

            return Pair(productAttributeKey, attributeValue)
        }
    }
}
