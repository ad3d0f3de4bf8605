/*
 * Accepts about and contact links and answers each by passing a ProjectLinkAction of itself, the
 * navigator and kind 1 to asyncFeed, returning its Single.
 */
package app.deeplink

import asyncutils.asyncFeed
import Rh.LinkProcessor
import Rh.ProjectLinkAction
import app.navigation.AppNavigator
import session.auth.SessionManager
import io.reactivex.rxjava3.core.Single

internal class AboutContactDeepLink(val session: SessionManager) : LinkProcessor {

    override fun matches(uri: String): Boolean {
        return ABOUT_PATTERN.matches(uri) || CONTACT_PATTERN.matches(uri)
    }

    override fun handle(uri: String, navigator: AppNavigator): Single<Boolean> {
        return asyncFeed(ProjectLinkAction(this, navigator, 1))
    }

    companion object {
        /**
         * Any text may follow about, so a URL ending in /about/team also matches.
         */
        private val ABOUT_PATTERN = Regex(".*academy\\.example(/.*)?/about(.*)?")
        private val CONTACT_PATTERN = Regex(".*academy\\.example(/.*)?/contact(.*)?")
    }
}
