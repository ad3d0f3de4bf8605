package welvefen

import java.util.concurrent.ConcurrentHashMap

/**
 * _koin is not a property, so it is usable only during initialization.
 */
class KoinInit(_koin: mu.a_2) {
    init {
        ConcurrentHashMap<Any, Any>()
    }
}
