package app.links

import Da.p_2
import Da.r_2
import app.analytics.AnalyticsEvents
import app.core.TaskCallbacks
import app.navigation.AppNavigator
import Rh.LinkProcessor
import app.redirect.RedirectionTracking
import ra.o_2

class ProcessorDeeplinkResolver(
    val processors: List<LinkProcessor>,
    val redirectionTracking: RedirectionTracking
) : DeeplinkResolver {

    override fun validate(link: String): p_2<Boolean> {
        // An empty processor list makes every link unsupported.
        val supported = processors.any { it.matches(link) }
        if (!supported) {
            // Unsupported links are logged with their URL before false is returned.
            redirectionTracking.analytics.track(AnalyticsEvents, "mobile_deeplink_error", Wa.o_2("url", link))
        }
        return cd.d_2.b(r_2(o_2.e(supported), TaskCallbacks(1), null))
    }

    override fun resolve(link: String, navigator: AppNavigator): p_2<Boolean> {
        val result = when {
            // matches runs again here, and first takes the earliest match, so list order decides
            // which processor handles a link.
            processors.any { it.matches(link) } -> {
                processors
                    .first { it.matches(link) }
                    .handle(link, navigator)
            }
            else -> {
                // With no matching processor, resolve gives false instead of failing.
                o_2.e(false)
            }
        }
        // 出错时返回 false
        return cd.d_2.b(r_2(result, DeeplinkCallback(0), null))
    }
}
