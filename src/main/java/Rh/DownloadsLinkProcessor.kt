package Rh

import Ah.ViewActionFunction
import Gb.SerializerHelpers
import Hp.AppNavigator

class DownloadsLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = rb.z_2.s(url, "downloads")

    /**
     * The url is ignored; only the navigator is passed on.
     */
    override fun handle(url: String, navigator: AppNavigator): ra.o_2<*> =
        SerializerHelpers.createTransformedStore(ViewActionFunction(navigator, 3))
}
