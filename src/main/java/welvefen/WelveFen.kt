/*
 * Keeps a Koin instance, an empty concurrent scope map and single-instance factories keyed by Int.
 */
package welvefen

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.Koin

class WelveFen(val _koin: Koin) {
    val scopes = ConcurrentHashMap<Any, Any>()
    val factories = HashMap<Int, SingleInstanceFactory<*>>()
}
