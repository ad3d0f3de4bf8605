/*
 * Creates LessonMappingHelpers through its no-argument constructor, without consulting the Koin
 * scope.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import mappers.LessonMappingHelpers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class LessonMappingHelpersDefinition(arity: Int) : Lambda<LessonMappingHelpers>(arity), Function2<Scope, ParametersHolder, LessonMappingHelpers> {
  /**
   * Both arguments are unused, and each call returns a newly constructed helper.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): LessonMappingHelpers = LessonMappingHelpers()

  public companion object {
    public val Reference: LessonMappingHelpersDefinition = LessonMappingHelpersDefinition(2)
  }
}
