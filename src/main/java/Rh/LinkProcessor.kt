package Rh

import Hp.AppNavigator

/**
 * One deep-link route: matches tests a url, and handle builds its action.
 */
interface LinkProcessor {
    fun matches(url: String): Boolean
    fun handle(url: String, navigator: AppNavigator): ra.o_2<*>
}
