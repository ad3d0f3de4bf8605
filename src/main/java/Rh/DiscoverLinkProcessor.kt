/*
 * Claims exactly the three discover links in DiscoverPatterns, since Regex.matches needs the whole
 * URL, so one with a query string fails. It runs DeepLinkOpener kind 1 with the URL, navigator and
 * this processor.
 */
package Rh

import app.serialization.SerializerHelpers
import Hp.AppNavigator
import Kb.DeepLinkOpener
import app.search.labels.SearchLabelResolver
import io.reactivex.rxjava3.core.Single

class DiscoverLinkProcessor(
    val uriUtils: SearchLabelResolver,
) : LinkProcessor {

    override fun matches(url: String): Boolean = DiscoverPatterns.recommendedPattern.matches(url) ||
        DiscoverPatterns.otherswatchingPattern.matches(url) ||
        DiscoverPatterns.newpluscoursesPattern.matches(url)

    override fun handle(url: String, navigator: AppNavigator): Single<*> =
        SerializerHelpers.createTransformedStore(DeepLinkOpener(url, navigator, this, 1))
}
