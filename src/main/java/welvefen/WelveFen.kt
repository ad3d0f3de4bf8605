package welvefen

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import ru.e_2

class WelveFen(val _koin: mu.a_2) {
    val scopes = ConcurrentHashMap<Any, Any>()
    /**
     * Unlike the concurrent scopes map, factories needs external synchronization if shared across
     * threads.
     */
    val factories = HashMap<Int, e_2<*>>()
}
