/*
 * Accepts software course links and runs a DeferredAction of kind 0 with the URI and navigator
 * through asyncFeed.
 */
package app.deeplink

import asyncutils.asyncFeed
import Rh.LinkProcessor
import app.navigation.AppNavigator
import io.reactivex.rxjava3.core.Single

internal class SoftwareDeepLink : LinkProcessor {

    override fun matches(uri: String): Boolean {
        return SOFTWARE_PATTERN.matches(uri)
    }

    override fun handle(uri: String, navigator: AppNavigator): Single<Boolean> {
        return asyncFeed(DeferredAction(uri, 0, navigator))
    }

    companion object {
        /**
         * DeferredAction reads group 2, the text right after the digits.
         */
        val SOFTWARE_PATTERN = Regex(".*academy\\.example.*/courses/software/(\\d+)([^/]+)?(/.*)?")
    }
}
