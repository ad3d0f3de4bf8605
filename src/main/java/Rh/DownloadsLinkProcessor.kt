/*
 * Claims any URL containing "downloads" anywhere and runs ViewActionFunction kind 3 on the
 * navigator, ignoring the rest of the URL.
 */
package Rh

import Ah.ViewActionFunction
import app.serialization.SerializerHelpers
import Hp.AppNavigator
import io.reactivex.rxjava3.core.Single

class DownloadsLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = url.contains("downloads")

    override fun handle(url: String, navigator: AppNavigator): Single<*> =
        SerializerHelpers.createTransformedStore(ViewActionFunction(navigator, 3))
}
