package Rh

import C0.ProductProvider
import app.serialization.SerializerHelpers
import Hp.AppNavigator
import io.reactivex.rxjava3.core.Single

class ProfileLinkProcessor : LinkProcessor {

    override fun matches(url: String) = Regex(PROFILE_ROUTE_PATTERN).matches(url)

    /**
     * Every profile link gives the same result: only the navigator reaches ProductProvider kind 4.
     */
    override fun handle(url: String, navigator: AppNavigator): Single<*> =
        SerializerHelpers.createTransformedStore(ProductProvider(navigator, 4))

    private companion object {
        private const val PROFILE_ROUTE_PATTERN = "^artclass://profile"
    }
}
