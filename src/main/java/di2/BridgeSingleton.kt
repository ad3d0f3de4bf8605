package di2

import app.courses7.CourseItemMapper
import app.theme.badges.BadgeStyles

/**
 * Creates CourseItemMapper with the BadgeStyles resolved from scope.
 */
internal object BridgeSingleton : Function2<xu.a_2, uu.a_2, CourseItemMapper> {
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): CourseItemMapper {
    return CourseItemMapper(
            scope.a(null, BadgeStyles::class, null) as BadgeStyles,
    )
  }
}
