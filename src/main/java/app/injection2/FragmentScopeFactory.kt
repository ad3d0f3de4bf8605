/*
 * Koin definition lambda that yields Unit and resolves nothing from the scope.
 */
package app.injection2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FragmentScopeFactory : (Scope, ParametersHolder) -> Unit {
    override fun invoke(p1: Scope, p2: ParametersHolder) {
        return
    }
}
