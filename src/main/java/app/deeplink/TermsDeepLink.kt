/*
 * Accepts terms links and answers with a SwitchAction of itself, kind 5 and the navigator, run by
 * asyncFeed.
 */
package app.deeplink

import app.ui.actions2.SwitchAction
import asyncutils.asyncFeed
import Rh.LinkProcessor
import app.navigation.AppNavigator
import session.auth.SessionManager
import io.reactivex.rxjava3.core.Single

internal class TermsDeepLink(val session: SessionManager) : LinkProcessor {

    override fun matches(uri: String): Boolean {
        return TERMS_PATTERN.matches(uri)
    }

    override fun handle(uri: String, navigator: AppNavigator): Single<Boolean> {
        return asyncFeed(SwitchAction(this, 5, navigator))
    }

    companion object {
        /**
         * Only a single optional trailing slash may follow terms.
         */
        private val TERMS_PATTERN = Regex(".*academy\\.example.*/terms(/)?")
    }
}
