/*
 * Builds a CoursesListViewModel for Koin by fetching five unqualified dependencies from the
 * resolving scope, in constructor order. The CourseItemMapper comes from the definition that
 * AppModules backs with BridgeSingleton. Since that definition is a singleton, the view models
 * built here receive that mapper. AppModules registers this under a factory definition, so each
 * lookup builds a new view model.
 */
package di2

import app.courses7.CourseItemMapper
import app.courses6.BatchSender
import app.courses6.CoursePurchaseDependencies
import app.tracking10.LessonTracker
import app.util.supplier.UserPlusRepository
import courses.viewmodel.CoursesListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScreenDependenciesFactory : Function2<Scope, ParametersHolder, CoursesListViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CoursesListViewModel {
    return CoursesListViewModel(
            scope.get(CoursePurchaseDependencies::class, null, null) as CoursePurchaseDependencies,
            scope.get(UserPlusRepository::class, null, null) as UserPlusRepository,
            scope.get(BatchSender::class, null, null) as BatchSender,
            scope.get(LessonTracker::class, null, null) as LessonTracker,
            scope.get(CourseItemMapper::class, null, null) as CourseItemMapper,
    )
  }
}
