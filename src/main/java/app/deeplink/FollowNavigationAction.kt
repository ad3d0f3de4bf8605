/*
 * Runs the navigation for a following or followers link. With an empty access token it calls
 * onCancel. Otherwise it starts MainActivity on bottom navigation item 4, with a flag that selects
 * the following or the followers list. The URL is compared by its path suffix after trailing
 * slashes are trimmed.
 */
package app.deeplink

import android.content.Intent
import app.navigation.AppNavigator
import org.dalririx.presentation.MainActivity
import androidx.core.os.bundleOf

class FollowNavigationAction(
    private val handler: FollowingLinkHandler,
    private val navigator: AppNavigator,
    url: String,
) : () -> Unit {
    // The handler's patterns accept a trailing slash, which is dropped before the path is compared.
    private val url = url.trimEnd('/')

    override fun invoke() {
        if (handler.session.getAccessToken().isEmpty()) {
            navigator.onCancel()
        } else {
            val context = navigator.context
            // After trimming, .../followers/ becomes .../followers, which ends with followersPath
            // and not with followingPath.
            if (url.endsWith(FollowingLinkHandler.followingPath)) {
                val params = arrayOf(
                    "BOTTOM_NAVIGATION_ITEM_SELECTED" to 4,
                    "SELECT_FOLLOWING" to true
                )
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtras(bundleOf(*params))
                // With CLEAR_TOP and SINGLE_TOP, an instance of MainActivity already in the task
                // is reused and receives these extras, and the activities above it are cleared.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            } else if (url.endsWith(FollowingLinkHandler.followersPath)) {
                // Same intent as the branch above, differing only in the selection flag.
                val params = arrayOf(
                    "BOTTOM_NAVIGATION_ITEM_SELECTED" to 4,
                    "SELECT_FOLLOWERS" to true
                )
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtras(bundleOf(*params))
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
        }
    }
}
