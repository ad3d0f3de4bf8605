package Rh

import C0.ProductProvider
import Gb.SerializerHelpers
import Hp.AppNavigator

class ProfileLinkProcessor : LinkProcessor {

    override fun matches(url: String) = rb.i_2(PROFILE_ROUTE_PATTERN).e(url)

    /**
     * Every profile link gives the same result: only the navigator reaches ProductProvider kind 4.
     */
    override fun handle(url: String, navigator: AppNavigator): ra.o_2<*> =
        SerializerHelpers.createTransformedStore(ProductProvider(navigator, 4))

    private companion object {
        private const val PROFILE_ROUTE_PATTERN = "^artclass://profile"
    }
}
