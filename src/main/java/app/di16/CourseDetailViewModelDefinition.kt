/*
 * Builds a CourseDetailViewModel from two scope lookups passed by position, so the type of each
 * lookup comes from the constructor's parameter order.
 */
package app.di16

import app.coursedetail.CourseDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseDetailViewModelDefinition : Function2<Scope, ParametersHolder, CourseDetailViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourseDetailViewModel =
        CourseDetailViewModel(
            p1.get(),
            p1.get()
        )
}
