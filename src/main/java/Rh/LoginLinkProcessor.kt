package Rh

import Am.ViewAction
import Gb.SerializerHelpers
import Hp.AppNavigator

class LoginLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = rb.i_2(LOGIN_ROUTE_PATTERN).e(url)

    /**
     * The url is ignored; ViewAction kind 5 receives only the navigator.
     */
    override fun handle(url: String, navigator: AppNavigator): ra.o_2<*> =
        SerializerHelpers.createTransformedStore(ViewAction(navigator, 5))

    private companion object {
        const val LOGIN_ROUTE_PATTERN = "^artclass://login"
    }
}
