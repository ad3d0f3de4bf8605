package Rh

import Am.ViewAction
import app.serialization.SerializerHelpers
import Hp.AppNavigator
import io.reactivex.rxjava3.core.Single

class LoginLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = Regex(LOGIN_ROUTE_PATTERN).matches(url)

    /**
     * The url is ignored; ViewAction kind 5 receives only the navigator.
     */
    override fun handle(url: String, navigator: AppNavigator): Single<*> =
        SerializerHelpers.createTransformedStore(ViewAction(navigator, 5))

    private companion object {
        const val LOGIN_ROUTE_PATTERN = "^artclass://login"
    }
}
