/*
 * Serves as a Koin definition whose invoke returns Unit without touching the scope or parameters.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScopedEmptyDefinition : Function2<Scope, ParametersHolder, Unit> {
    override fun invoke(p1: Scope, p2: ParametersHolder) {
    }
}
