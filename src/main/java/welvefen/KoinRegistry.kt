package welvefen

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class KoinRegistry(val _koin: mu.a_2) {
    companion object {
        @JvmField
        val rootQualifier = vu.b_2("_root_")
    }

    val scopeQualifiers = HashSet<vu.a_2>()
    val scopesById = ConcurrentHashMap<Any, Any>()

    /**
     * Keep below scopeQualifiers and scopesById: initializers run in order, so earlier they would
     * be null.
     */
    val rootScope = run {
        val q = rootQualifier
        val scope = xu.a_2(q, "_root_", true, _koin)
        scopeQualifiers.add(scope.a)
        scopesById[scope.b] = scope
        scope
    }

}
