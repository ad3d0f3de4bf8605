/*
 * Builds a UserAccessViewModel for Koin by fetching its four dependencies from the resolving
 * scope, with no qualifiers or parameters. If any of them is missing from the scope, the lookup
 * fails. AppModules registers this under a factory definition, so each lookup builds a new view
 * model.
 */
package di2

import app.courses.items.TagGenerator
import app.courses6.BatchSender
import app.tracking10.LessonTracker
import app.util.supplier.UserPlusRepository
import courses.viewmodel.UserAccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ComponentFactory : Function2<Scope, ParametersHolder, UserAccessViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): UserAccessViewModel {
    return UserAccessViewModel(
            scope.get(UserPlusRepository::class, null, null) as UserPlusRepository,
            scope.get(BatchSender::class, null, null) as BatchSender,
            scope.get(TagGenerator::class, null, null) as TagGenerator,
            scope.get(LessonTracker::class, null, null) as LessonTracker,
    )
  }
}
