/*
 * Takes a Koin instance, and its init block creates an empty ConcurrentHashMap.
 */
package welvefen

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin

class KoinInit(_koin: Koin) {
    init {
        ConcurrentHashMap<Any, Any>()
    }
}
