/*
 * Supplies credit pack data as RxJava Singles. One call runs a RedeemCourseGiftMutation on the
 * Apollo client and extracts an order id. The other two fetch packs or their prices from
 * CreditsPacksService and pass each response through its matching mapper. The price request
 * carries headers built on every call from the stored currency, the stored country and the system
 * OS. No state is kept between calls besides the injected collaborators.
 */
package app.credits.packs

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import app.payment4.RedeemCourseGiftMutation
import mapping.mapPagingData
import mappers.CreditPacksPricesResponseMapper
import mappers.CreditPacksResponseMapper
import org.dalririx.payments.credits.data.services.CreditsPacksService
import app.storage4.CountryCurrencyStore
import app.system.SystemInfo

class CreditPacksRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val creditsPacksService: CreditsPacksService,
    private val creditPacksResponseMapper: CreditPacksResponseMapper,
    private val creditPacksPricesResponseMapper: CreditPacksPricesResponseMapper,
    private val currencyStorage: CountryCurrencyStore,
    private val systemInfo: SystemInfo,
) : CreditPacksSource {


    override fun getTelvaDexById(idPack: Int): Single<String> {
        // The mutation is built from the pack id and TRACKING_DEVICE, and the lambda reduces the
        // Apollo response to the String this method returns.
        return apolloClient.mapPagingData(RedeemCourseGiftMutation(idPack, TRACKING_DEVICE)) {
            if (it.hasErrors()) {
                // The message is the first error's toString(). If the error list is null or empty,
                // firstOrNull yields null and Kotlin's toString on null gives the text "null".
                RuntimeException(it.errors?.firstOrNull().toString()).let { error ->
                    throw error
                }
            }
            // Without errors, a null data, redeemCourseGift, order or id gives an empty string
            // rather than a failure, so an empty result means no order id was returned.
            it.data?.redeemCourseGift?.order?.id ?: ""
        }
    }

    override fun getCreditPacksPrices(): Single<*> {
        // The version header is fixed, and currency and country are read from CountryCurrencyStore
        // each time, so a change in the store affects the next request.
        return creditsPacksService.getCreditPacksPrices(
            headers = hashMapOf(
                HEADER_VISITOR_VERSION to HEADER_VISITOR_VERSION_VALUE,
                HEADER_VISITOR_CURRENCY_CODE to currencyStorage.getCurrency(),
                HEADER_APP_STORE_COUNTRY_CODE to currencyStorage.getCountry(),
                HEADER_OS to systemInfo.os,
            )
        ).map(creditPacksPricesResponseMapper)
    }

    override fun getCreditPacks(): Single<*> {
        return creditsPacksService.getCreditPacks().map(creditPacksResponseMapper)
    }

    companion object {
        private const val TRACKING_DEVICE = "android"
        private const val HEADER_VISITOR_VERSION = "X-Dmstk-Accept-Version"
        private const val HEADER_VISITOR_VERSION_VALUE = "price.v1"
        private const val HEADER_VISITOR_CURRENCY_CODE = "X-Dmstk-Visitor-Currency-Code"
        private const val HEADER_APP_STORE_COUNTRY_CODE = "X-Dmstk-App-Store-Country-Code"
        private const val HEADER_OS = "OS"
    }
}
