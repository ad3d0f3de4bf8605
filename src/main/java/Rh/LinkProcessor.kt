/*
 * Contract for deep link handlers: matches tests a URL, and handle turns a matching URL into a
 * Single.
 */
package Rh

import Hp.AppNavigator
import io.reactivex.rxjava3.core.Single

interface LinkProcessor {
    fun matches(url: String): Boolean
    fun handle(url: String, navigator: AppNavigator): Single<*>
}
