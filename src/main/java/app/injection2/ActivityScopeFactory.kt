/*
 * Koin definition lambda that resolves nothing from the scope and yields Unit.
 */
package app.injection2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopeFactory : (Scope, ParametersHolder) -> Unit {
    override fun invoke(p1: Scope, p2: ParametersHolder) {
        return
    }
}
