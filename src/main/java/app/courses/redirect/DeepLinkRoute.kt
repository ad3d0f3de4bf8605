package app.courses.redirect

import Da.r_2
import app.navigation.AppNavigator

/**
 * A route claims a uri through matches and builds navigation through createRoute.
 */
interface DeepLinkRoute {
    fun matches(uri: String): Boolean
    fun createRoute(uri: String, navigator: AppNavigator): r_2<Boolean>
}
