package di.modules

import app.content.CourseItemsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CourseItemsUseCase; each argument is resolved by its type from the scope.
 */
class CourseItemsUseCaseDefinition : Function2<Scope, ParametersHolder, CourseItemsUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CourseItemsUseCase = CourseItemsUseCase(
        repository = p1.get(),
        errorParser = p1.get(),
    )
}
