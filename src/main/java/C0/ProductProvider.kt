package C0

import app.navigation.AppNavigator
import org.dalririx.profile.presentation.views.ProfileTabFragment
import org.koin.java.KoinJavaComponent
import session.auth.SessionManager

/**
 * Shared provider; [kind] selects what [invoke] gives: 4 opens the Profile tab (a guest: the sign-in) through the
 * navigator held in [target], 5 reads the user id argument of a profile tab.
 */
class ProductProvider(
    private val target: Any,
    private val kind: Int,
) : () -> String {

    override fun invoke(): String = when (kind) {
        4 -> {
            // A guest gets what the follow links give one (FollowNavigationAction): onCancel, the sign-in.
            if (KoinJavaComponent.get<SessionManager>(SessionManager::class.java).getAccessToken().isEmpty()) (target as AppNavigator).onCancel()
            else (target as AppNavigator).openProfile()
            ""
        }
        else -> (target as ProfileTabFragment).arguments?.getString("PROFILE_USER_ID_PARAM").orEmpty()
    }
}
