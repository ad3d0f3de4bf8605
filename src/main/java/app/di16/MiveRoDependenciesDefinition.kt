/*
 * Builds MiveRoDependencies from a repository and an error parser taken from the Koin scope, and
 * uses no runtime parameters.
 */
package app.di16

import app.mivero.usecase.MiveRoDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MiveRoDependenciesDefinition : Function2<Scope, ParametersHolder, MiveRoDependencies> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MiveRoDependencies =
        MiveRoDependencies(
            repository = p1.get(),
            errorParser = p1.get()
        )
}
