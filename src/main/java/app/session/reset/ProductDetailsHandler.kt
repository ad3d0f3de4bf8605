/*
 * Implements four unrelated callbacks around one untyped payload, each casting it to the type that
 * callback needs. The billing path does the most: on an OK product-details response it takes the
 * first product's one-time price in micros, looks it up in a bundled JSON asset that maps prices
 * to a country and currency, and saves both in the currency store. That handler emits Empty on the
 * manager's events exactly once on every path: success, no products, no mapping or a non-OK code.
 */
package app.session.reset

import app.purchase.Empty
import app.storage4.CountryCurrencyStore
import billing.BillingManager
import billing.ProductMapTypeToken
import colorspace.TransferFunction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import completion.CompletionCreate
import listeners.EventFlags
import listeners.ListenerRegistry
import playback.PlayerEvents
import billing2.CountryBilling
import sources.CompletionOnSubscribe

class ProductDetailsHandler(val payload: Any?) :
    CompletionOnSubscribe, ListenerRegistry.FinishedEvent<Any?>, TransferFunction,
    ProductDetailsResponseListener {

    /**
     * Completes the emitter for any list; no error is signalled.
     */
    override fun subscribe(emitter: CompletionCreate.Emitter) {
        val results = payload as List<Boolean>
        results.all { it }
        emitter.complete()
    }

    /**
     * Wraps flags in an event set and hands it to the observer.
     */
    override fun invoke(listener: Any?, flags: EventFlags) {
        (listener as PlayerEvents.Observer).onEvents(PlayerEvents.EventSet(flags))
    }

    /**
     * Applies payload, a function from Double to Double, to x.
     */
    override fun transform(x: Double): Double {
        return (payload as (Double) -> Double)(x)
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetails: MutableList<ProductDetails>
    ) {
        with(payload as BillingManager) {
            logger.debug(message = "Product details: $productDetails")
            val responseCode = billingResult.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                // An empty list stops here, before any asset is read.
                if (productDetails.isEmpty()) {
                    events.emit(Empty)
                    return
                }

                // A missing product or offer gives an empty key; for example, 1990000 micros is
                // looked up as "1990000".
                val priceAmountMicros = productDetails.firstOrNull()
                    ?.oneTimePurchaseOfferDetails?.priceAmountMicros
                    ?.toString().orEmpty()

                // The bundled mapping is keyed by the product's price in micros.
                val type = ProductMapTypeToken().type
                // The whole asset is read on every response, and use closes the reader.
                val stream = storeConfig.context.assets?.open("productCountryMapping")
                val reader = stream?.bufferedReader()
                val json = reader.use { it?.readText() }
                val map: Map<String, CountryBilling> = storeConfig.gson.fromJson(json, type)
                val countryBilling = map[priceAmountMicros]

                // An unmapped price logs an error and leaves the stored country and currency
                // unchanged.
                if (countryBilling == null) {
                    logger.error(Throwable("NewCountryAtGooglePlay"))
                    events.emit(Empty)
                    return
                }

                val countryCurrency = CountryCurrencyStore.CountryCurrency(
                    countryBilling.country.orEmpty(),
                    countryBilling.currency.orEmpty()
                )
                // Currency is stored before country, and only then is the failure flag cleared.
                val storage = currencyStorage.storage
                storage.putString("CURRENCY_STORAGE", countryCurrency.currency)
                storage.putString("COUNTRY_STORAGE", countryCurrency.country)
                Pair(countryCurrency.country, countryCurrency.currency)
                storage.remove("COUNTRY_STORAGE_FAILED")
                events.emit(Empty)
                return
            }

            // Any non-OK code logs an error and emits Empty without touching storage.
            logger.error(Throwable("LocaleProductDetailFailed"))
            events.emit(Empty)
        }

    }
}
