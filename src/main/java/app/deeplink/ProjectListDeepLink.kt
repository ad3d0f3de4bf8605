/*
 * Accepts the project list and its featured, highest-rated and most-viewed views. Every one of
 * them is answered the same way, with ViewActions of the navigator and kind 7 run by asyncFeed, so
 * the URI itself is not passed on.
 */
package app.deeplink

import asyncutils.asyncFeed
import app.ui.callbacks.ViewActions
import Rh.LinkProcessor
import app.navigation.AppNavigator
import io.reactivex.rxjava3.core.Single

internal class ProjectListDeepLink : LinkProcessor {

    override fun matches(uri: String): Boolean {
        return PROJECTS_PATTERN.matches(uri)
                || FEATURED_PATTERN.matches(uri)
                || HIGHEST_RATED_PATTERN.matches(uri)
                || MOST_VIEWED_PATTERN.matches(uri)
    }

    override fun handle(uri: String, navigator: AppNavigator): Single<Boolean> {
        return asyncFeed(ViewActions(navigator, 7))
    }

    companion object {
        /**
         * Matches must end exactly, so /projects/ with a trailing slash matches none of the first
         * two.
         */
        private val PROJECTS_PATTERN = Regex(".*academy\\.example/.*/projects")
        private val FEATURED_PATTERN = Regex(".*academy\\.example/.*/projects/featured")
        private val HIGHEST_RATED_PATTERN = Regex(".*academy\\.example/.*/projects/highest_rated.*")
        private val MOST_VIEWED_PATTERN = Regex(".*academy\\.example/.*/projects/most_viewed.*")
    }
}
