/*
 * Builds a CourseItemMapper for Koin, taking its BadgeStyles from the resolving scope; AppModules
 * registers it as a singleton.
 */
package di2

import app.courses7.CourseItemMapper
import app.theme.badges.BadgeStyles
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BridgeSingleton : Function2<Scope, ParametersHolder, CourseItemMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CourseItemMapper {
    return CourseItemMapper(
            scope.get(BadgeStyles::class, null, null) as BadgeStyles,
    )
  }
}
