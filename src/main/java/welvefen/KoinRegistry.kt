/*
 * Creates the Koin root scope when constructed, with true marking it as root. It records the
 * scope's qualifier in scopeQualifiers and the scope in scopesById under its id.
 */
package welvefen

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class KoinRegistry(val _koin: Koin) {
    companion object {
        @JvmField
        val rootQualifier = StringQualifier("_root_")
    }

    val scopeQualifiers = HashSet<Qualifier>()
    val scopesById = ConcurrentHashMap<Any, Any>()

    /**
     * Both collections are declared above this, so they already exist when this initializer runs.
     */
    val rootScope = run {
        val q = rootQualifier
        val scope = Scope(q, "_root_", true, _koin)
        scopeQualifiers.add(scope.scopeQualifier)
        scopesById[scope.id] = scope
        scope
    }

}
