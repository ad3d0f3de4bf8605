/*
 * Yields Unit for Koin without resolving any dependency from the passed scope.
 */
package app.injection2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppScopeFactory : (Scope, ParametersHolder) -> Unit {
    override fun invoke(p1: Scope, p2: ParametersHolder) {
        return
    }
}
