/*
 * Defines how a link is checked and then acted on through a navigator, both asynchronously.
 */
package app.links

import io.reactivex.rxjava3.core.Single
import app.navigation.AppNavigator

interface DeeplinkResolver {

    fun validate(link: String): Single<Boolean>

    fun resolve(link: String, navigator: AppNavigator): Single<Boolean>
}
