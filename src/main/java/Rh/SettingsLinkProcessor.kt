package Rh

import Br.ViewCallbacks
import Gb.SerializerHelpers
import Hp.AppNavigator

class SettingsLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = rb.z_2.s(url, "mysettings")

    /**
     * The url is ignored; ViewCallbacks kind 2 receives only the navigator.
     */
    override fun handle(url: String, navigator: AppNavigator): ra.o_2<*> =
        SerializerHelpers.createTransformedStore(ViewCallbacks(navigator, 2))
}
