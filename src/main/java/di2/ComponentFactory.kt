package di2

import app.courses.items.TagGenerator
import app.courses6.BatchSender
import app.tracking10.LessonTracker
import app.util.supplier.UserPlusRepository
import courses.viewmodel.UserAccessViewModel

/**
 * Builds UserAccessViewModel from four scope lookups, in the order of the constructor's
 * parameters.
 */
internal object ComponentFactory : Function2<xu.a_2, uu.a_2, UserAccessViewModel> {
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): UserAccessViewModel {
    return UserAccessViewModel(
            scope.a(null, UserPlusRepository::class, null) as UserPlusRepository,
            scope.a(null, BatchSender::class, null) as BatchSender,
            scope.a(null, TagGenerator::class, null) as TagGenerator,
            scope.a(null, LessonTracker::class, null) as LessonTracker,
    )
  }
}
