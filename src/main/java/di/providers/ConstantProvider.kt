/*
 * Koin definition function that ignores its scope and parameters and always returns Unit.
 */
package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConstantProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? = Unit
}
