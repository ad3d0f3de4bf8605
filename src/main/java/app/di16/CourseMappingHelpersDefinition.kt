package app.di16

import kotlin.jvm.internal.Lambda
import app.mapper2.CourseMappingHelpers

public class CourseMappingHelpersDefinition(arity: Int) : Lambda<CourseMappingHelpers>(arity), Function2<xu.a_2, uu.a_2, CourseMappingHelpers> {
  /**
   * Has no dependencies; every invoke constructs a fresh instance and ignores params.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2): CourseMappingHelpers = CourseMappingHelpers()

  public companion object {
    public val Reference: CourseMappingHelpersDefinition = CourseMappingHelpersDefinition(2)
  }
}
