package Rh

import Bo.ScreenActionLambda
import Gb.SerializerHelpers
import Hp.AppNavigator

class SignupLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = rb.z_2.s(url, "signup")

    /**
     * The url is ignored; ScreenActionLambda kind 4 gets only the navigator.
     */
    override fun handle(url: String, navigator: AppNavigator): ra.o_2<*> =
        SerializerHelpers.createTransformedStore(ScreenActionLambda(navigator, 4))
}
