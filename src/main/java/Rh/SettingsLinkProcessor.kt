/*
 * Claims any URL containing "mysettings" and runs ViewCallbacks kind 2 on the navigator; the URL
 * itself is not passed on.
 */
package Rh

import Br.ViewCallbacks
import app.serialization.SerializerHelpers
import Hp.AppNavigator
import io.reactivex.rxjava3.core.Single

class SettingsLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = url.contains("mysettings")

    override fun handle(url: String, navigator: AppNavigator): Single<*> =
        SerializerHelpers.createTransformedStore(ViewCallbacks(navigator, 2))
}
