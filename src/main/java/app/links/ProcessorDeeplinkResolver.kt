/*
 * Resolves deeplinks by handing each link to the first LinkProcessor, in list order, whose matches
 * accepts it. validate only checks that some processor matches, and it records an analytics event
 * when none does.
 */
package app.links

import io.reactivex.rxjava3.core.Single
import analytics.AnalyticsEvents
import app.core.TaskCallbacks
import app.navigation.AppNavigator
import Rh.LinkProcessor
import app.redirect.RedirectionTracking

class ProcessorDeeplinkResolver(
    val processors: List<LinkProcessor>,
    val redirectionTracking: RedirectionTracking
) : DeeplinkResolver {

    override fun validate(link: String): Single<Boolean> {
        val supported = processors.any { it.matches(link) }
        if (!supported) {
            // An unsupported link is tracked as mobile_deeplink_error, with the link sent under
            // the key url.
            redirectionTracking.analytics.track(AnalyticsEvents, "mobile_deeplink_error", Pair("url", link))
        }
        return Single.just(supported).onErrorReturn { TaskCallbacks(1).apply(it) as Boolean }
    }

    override fun resolve(link: String, navigator: AppNavigator): Single<Boolean> {
        val result = when {
            // matches can run twice on the chosen processor: once inside any and again inside
            // first.
            processors.any { it.matches(link) } -> {
                processors
                    .first { it.matches(link) }
                    .handle(link, navigator)
            }
            else -> {
                Single.just(false)
            }
        }
        // 出错时返回 false
        return (result as Single<Boolean>).onErrorReturn { DeeplinkCallback(0).apply(it) as Boolean }
    }
}
