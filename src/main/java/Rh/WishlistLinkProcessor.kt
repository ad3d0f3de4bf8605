package Rh

import Bo.ScreenQueryLambda
import Gb.SerializerHelpers
import Hp.AppNavigator

class WishlistLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = rb.z_2.s(url, "wishlists")

    /**
     * The url is ignored; ScreenQueryLambda kind 6 gets only the navigator.
     */
    override fun handle(url: String, navigator: AppNavigator): ra.o_2<*> =
        SerializerHelpers.createTransformedStore(ScreenQueryLambda(navigator, 6))
}
