package app.links

import Da.p_2
import app.navigation.AppNavigator

/**
 * Implemented by ProcessorDeeplinkResolver; both methods answer through a p_2 carrying a Boolean.
 */
interface DeeplinkResolver {

    fun validate(link: String): p_2<Boolean>

    fun resolve(link: String, navigator: AppNavigator): p_2<Boolean>
}
