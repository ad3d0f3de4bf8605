/*
 * Claims any URL containing "/apps" and handles it by showing the URL through the navigator's
 * showMessage, run inside the returned Single.
 */
package Rh

import app.serialization.SerializerHelpers
import Hp.AppNavigator
import io.reactivex.rxjava3.core.Single

class AppsLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = url.contains("/apps")

    override fun handle(url: String, navigator: AppNavigator): Single<*> =
        SerializerHelpers.createTransformedStore(DeepLinkCallback(navigator, 0, url))
}
