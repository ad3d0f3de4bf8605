/*
 * Accepts following and followers links and defers the work to FollowNavigationAction, which reads
 * the session and the path constants exposed here.
 */
package app.deeplink

import Rh.LinkProcessor
import app.navigation.AppNavigator
import app.reactive.singleFromAction
import session.auth.SessionManager
import io.reactivex.rxjava3.core.Single

class FollowingLinkHandler(
    val session: SessionManager,
) : LinkProcessor {

    override fun matches(url: String): Boolean {
        return followingPattern.matches(url) || followersPattern.matches(url)
    }

    override fun handle(url: String, navigator: AppNavigator): Single<Boolean> =
        singleFromAction(FollowNavigationAction(this, navigator, url))

    companion object {
        val followingPattern = Regex(".*learnhub\\.example.*/following/?")
        val followersPattern = Regex(".*learnhub\\.example.*/followers/?")
        // FollowNavigationAction compares these against the trimmed URL's suffix, so they must
        // stay in step with the patterns above.
        val followingPath = "/following"
        val followersPath = "/followers"
    }
}
