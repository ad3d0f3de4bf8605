/*
 * Contract for deep-link routes: matches picks a URI, and createRoute navigates to it.
 */
package app.courses.redirect

import io.reactivex.rxjava3.core.Single
import app.navigation.AppNavigator

interface DeepLinkRoute {
    fun matches(uri: String): Boolean
    fun createRoute(uri: String, navigator: AppNavigator): Single<Boolean>
}
