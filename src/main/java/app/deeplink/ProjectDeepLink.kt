/*
 * Accepts single-project links and runs a DispatchedAction of the URI, kind 2 and the navigator
 * through asyncFeed.
 */
package app.deeplink

import asyncutils.asyncFeed
import Rh.LinkProcessor
import app.feed.DispatchedAction
import app.navigation.AppNavigator
import io.reactivex.rxjava3.core.Single

internal class ProjectDeepLink : LinkProcessor {

    override fun matches(uri: String): Boolean {
        return PROJECT_PATTERN.matches(uri)
    }

    override fun handle(uri: String, navigator: AppNavigator): Single<Boolean> {
        return asyncFeed(DispatchedAction(uri, 2, navigator))
    }

    companion object {
        /**
         * A segment is needed before /projects: academy.example/en/projects/88-title gives group 1
         * = 88.
         */
        internal val PROJECT_PATTERN = Regex(".*academy\\.example/.*/projects/([1234567890]+)[^/]*")
    }
}
