package app.di16

import kotlin.jvm.internal.Lambda
import mappers.LessonMappingHelpers

public class LessonMappingHelpersDefinition(arity: Int) : Lambda<LessonMappingHelpers>(arity), Function2<xu.a_2, uu.a_2, LessonMappingHelpers> {
  /**
   * No lookups needed; a new LessonMappingHelpers is built on every invoke call.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2): LessonMappingHelpers = LessonMappingHelpers()

  public companion object {
    public val Reference: LessonMappingHelpersDefinition = LessonMappingHelpersDefinition(2)
  }
}
