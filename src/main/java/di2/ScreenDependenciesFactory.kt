package di2

import app.courses7.CourseItemMapper
import app.courses6.BatchSender
import app.courses6.CoursePurchaseDependencies
import app.tracking10.LessonTracker
import app.util.supplier.UserPlusRepository
import courses.viewmodel.CoursesListViewModel

/**
 * Builds a new CoursesListViewModel from five lookups in scope.
 */
internal object ScreenDependenciesFactory : Function2<xu.a_2, uu.a_2, CoursesListViewModel> {
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): CoursesListViewModel {
    // The argument order must match the constructor, and each cast throws if a lookup yields
    // another type.
    return CoursesListViewModel(
            scope.a(null, CoursePurchaseDependencies::class, null) as CoursePurchaseDependencies,
            scope.a(null, UserPlusRepository::class, null) as UserPlusRepository,
            scope.a(null, BatchSender::class, null) as BatchSender,
            scope.a(null, LessonTracker::class, null) as LessonTracker,
            scope.a(null, CourseItemMapper::class, null) as CourseItemMapper,
    )
  }
}
