/*
 * Claims any URL containing "wishlists" and runs ScreenQueryLambda kind 6 on the navigator; the
 * URL itself is not passed on.
 */
package Rh

import Bo.ScreenQueryLambda
import app.serialization.SerializerHelpers
import Hp.AppNavigator
import io.reactivex.rxjava3.core.Single

class WishlistLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = url.contains("wishlists")

    override fun handle(url: String, navigator: AppNavigator): Single<*> =
        SerializerHelpers.createTransformedStore(ScreenQueryLambda(navigator, 6))
}
