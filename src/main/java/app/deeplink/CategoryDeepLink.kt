/*
 * Accepts course category links and passes the URI, kind 2 and the navigator to a
 * CategoryNavigationAction run through asyncFeed.
 */
package app.deeplink

import asyncutils.asyncFeed
import Rh.LinkProcessor
import app.navigation.AppNavigator
import navigationactions.CategoryNavigationAction
import io.reactivex.rxjava3.core.Single

internal class CategoryDeepLink : LinkProcessor {

    override fun matches(uri: String): Boolean {
        return CATEGORY_PATTERN.matches(uri)
    }

    override fun handle(uri: String, navigator: AppNavigator): Single<Boolean> {
        return asyncFeed(CategoryNavigationAction(uri, 2, navigator))
    }

    companion object {
        /**
         * Group 1 holds the digits, as 42 in /courses/category/42.
         */
        val CATEGORY_PATTERN = Regex(".*academy\\.example.*/courses/category/([0-9]+)(.*)")
    }
}
