package Rh

import Gb.SerializerHelpers
import Hp.AppNavigator

class AppsLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = rb.z_2.s(url, "/apps")

    /**
     * The navigator shows the url itself as a message, via DeepLinkCallback kind 0.
     */
    override fun handle(url: String, navigator: AppNavigator): ra.o_2<*> =
        SerializerHelpers.createTransformedStore(DeepLinkCallback(navigator, 0, url))
}
