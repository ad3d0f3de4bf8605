package C0

import app.navigation.AppNavigator
import org.dalririx.profile.presentation.views.ProfileTabFragment

/**
 * Shared provider; [kind] selects what [invoke] gives: 4 opens the Profile tab through the navigator held in
 * [target], 5 reads the user id argument of a profile tab.
 */
class ProductProvider(
    private val target: Any,
    private val kind: Int,
) : () -> String {

    override fun invoke(): String = when (kind) {
        4 -> {
            (target as AppNavigator).openProfile()
            ""
        }
        else -> (target as ProfileTabFragment).arguments?.getString("PROFILE_USER_ID_PARAM").orEmpty()
    }
}
