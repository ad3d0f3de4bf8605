/*
 * Builds PackUseCaseDependencies from four scope lookups: a packs repository, a courses
 * repository, a logger and an error parser. Named arguments keep each mapping independent of the
 * constructor's parameter order.
 */
package app.di16

import app.mivero.usecase.PackUseCaseDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PackUseCaseDependenciesDefinition : Function2<Scope, ParametersHolder, PackUseCaseDependencies> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PackUseCaseDependencies =
        PackUseCaseDependencies(
            packsRepository = p1.get(),
            coursesRepository = p1.get(),
            logger = p1.get(),
            errorParser = p1.get()
        )
}
