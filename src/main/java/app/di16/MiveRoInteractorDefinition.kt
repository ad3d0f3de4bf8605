/*
 * Builds a MiveRoInteractor from eight collaborators, each resolved from the Koin scope by the
 * type of its named constructor parameter. Each of them must already have a definition, or
 * creation fails.
 */
package app.di16

import app.mivero.usecase.MiveRoInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MiveRoInteractorDefinition : Function2<Scope, ParametersHolder, MiveRoInteractor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MiveRoInteractor =
        MiveRoInteractor(
            getUser = p1.get(),
            getCoursesPack = p1.get(),
            miveRoRepository = p1.get(),
            coursesRepository = p1.get(),
            billingRepository = p1.get(),
            miveRoAggregator = p1.get(),
            errorParser = p1.get(),
            remoteConfig = p1.get()
        )
}
