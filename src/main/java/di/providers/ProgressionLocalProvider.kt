/*
 * Koin definition function that ignores scope and parameters and returns a new ExperimentMapper on
 * each call.
 */
package di.providers

import mappers.ExperimentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgressionLocalProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        ExperimentMapper()
}
