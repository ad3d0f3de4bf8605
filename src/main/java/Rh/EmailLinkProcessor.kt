/*
 * Claims URLs containing the email host and resolves them in two steps. A lazily built Single from
 * ResultLambda kind 2 with the URL yields a value. DispatchingCallback kind 6 then maps that value
 * to the Single that handle returns. Both steps are built with this processor.
 */
package Rh

import Bq.DispatchingCallback
import app.serialization.SerializerHelpers
import wishlist.listeners.ResultLambda
import Hp.AppNavigator
import app.download.callback.DownloadListener
import app.courses.redirect.RedirectHandler
import app.redirect.RedirectResolver
import io.reactivex.rxjava3.core.Single

internal class EmailLinkProcessor(
    val redirectionManager: RedirectResolver,
    val router: DownloadListener,
    val subProcessors: List<RedirectHandler>,
) : LinkProcessor {

    /** Where a link that no sub-processor handles goes. */
    val deepLinkHandler: links.EmailDeepLinkHandler get() = links.EmailDeepLinkHandler(this)

    override fun matches(url: String): Boolean = url.contains("email.artclass.example")

    override fun handle(url: String, navigator: AppNavigator): Single<*> {
        val single = SerializerHelpers.createLazyStore(ResultLambda(this, 2, url))
        val callback = DispatchingCallback(this, 6)
        // The cast throws if the callback's result is not a Single.
        return single.flatMap { callback.apply(it) as Single<*> }
    }
}
