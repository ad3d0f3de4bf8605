package Rh

import Gb.SerializerHelpers
import Hp.AppNavigator
import Kb.DeepLinkOpener
import app.search.labels.SearchLabelResolver

class DiscoverLinkProcessor(
    val uriUtils: SearchLabelResolver,
) : LinkProcessor {

    /**
     * Any of the three discover routes is accepted; DeepLinkOpener kind 1 receives the url and
     * this processor.
     */
    override fun matches(url: String): Boolean = DiscoverPatterns.recommendedPattern.e(url) ||
        DiscoverPatterns.otherswatchingPattern.e(url) ||
        DiscoverPatterns.newpluscoursesPattern.e(url)

    override fun handle(url: String, navigator: AppNavigator): ra.o_2<*> =
        SerializerHelpers.createTransformedStore(DeepLinkOpener(url, navigator, this, 1))
}
