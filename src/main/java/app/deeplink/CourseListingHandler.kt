/*
 * Routes the recent, popular and highest_rated course listing links to the matching category
 * screen. The work is deferred to DeferredAction2 with kind 0, which reads the order from the text
 * after "courses/".
 */
package app.deeplink

import Rh.LinkProcessor
import app.navigation.AppNavigator
import app.reactive.singleFromAction
import io.reactivex.rxjava3.core.Single

/**
 * Handler for course listings sorted by a category order
 */
class CourseListingHandler : LinkProcessor {

    /**
     * Each pattern must match the whole URL, so a trailing slash or a query string is not
     * accepted.
     */
    override fun matches(url: String) = recentPattern.matches(url) || popularPattern.matches(url)
            || highestRatedPattern.matches(url)

    override fun handle(url: String, navigator: AppNavigator): Single<Boolean> =
        singleFromAction(DeferredAction2(url, 0, navigator))

    private companion object {
        val recentPattern = Regex(".*learnhub\\.example.*/courses/recent")
        val popularPattern = Regex(".*learnhub\\.example.*/courses/popular")
        val highestRatedPattern = Regex(".*learnhub\\.example.*/courses/highest_rated")
    }
}
