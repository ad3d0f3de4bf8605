/*
 * Accepts links containing a plus credits id and answers with an ActionDispatcher of itself, the
 * navigator, the URI and kind 1, run by asyncFeed.
 */
package app.deeplink

import asyncutils.asyncFeed
import Rh.LinkProcessor
import ui.callbacks.ActionDispatcher
import app.navigation.AppNavigator
import session.auth.SessionManager
import domain.user.UserRepository
import io.reactivex.rxjava3.core.Single

internal class PlusCreditsDeepLink(
    val session: SessionManager,
    val repository: UserRepository
) : LinkProcessor {

    override fun matches(uri: String): Boolean {
        // This is a substring test, so the id may appear anywhere in the URI, whether in the path
        // or the query.
        return uri.contains(PLUS_CREDITS_ID) || uri.contains(PURCHASE_PLUS_CREDITS_ID)
    }

    override fun handle(uri: String, navigator: AppNavigator): Single<Boolean> {
        return asyncFeed(ActionDispatcher(this, navigator, uri, 1))
    }

    companion object {
        private const val PLUS_CREDITS_ID = "pluscredits"
        private const val PURCHASE_PLUS_CREDITS_ID = "purchasepluscredits"
    }
}
