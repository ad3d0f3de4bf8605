package Rh

import app.serialization.SerializerHelpers
import Hp.AppNavigator
import app.courses.redirect.DeepLinkRoute
import app.search.labels.SearchLabelResolver
import io.reactivex.rxjava3.core.Single

class CompositeLinkProcessor(
    val uriUtils: SearchLabelResolver,
    val subProcessors: List<DeepLinkRoute>,
) : LinkProcessor {

    override fun matches(url: String): Boolean = Regex(COURSES_ROUTE_PATTERN).matches(url)

    /**
     * The first matching sub-route, in list order, wins; otherwise CatalogLinkAction kind 0 opens
     * a catalog search.
     */
    override fun handle(url: String, navigator: AppNavigator): Single<*> = when (subProcessors.any { it.matches(url) }) {
        true -> subProcessors.first { it.matches(url) }.createRoute(url, navigator)
        false -> SerializerHelpers.createTransformedStore(CatalogLinkAction(this, url, navigator, 0))
    }

    private companion object {
        const val COURSES_ROUTE_PATTERN = "^artclass://courses[\\w+=?&-]*"
    }
}
