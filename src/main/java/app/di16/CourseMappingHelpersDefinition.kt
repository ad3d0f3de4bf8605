/*
 * Creates CourseMappingHelpers through its no-argument constructor, as a Koin definition that
 * reads neither the scope nor the parameters.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import app.mapper2.CourseMappingHelpers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class CourseMappingHelpersDefinition(arity: Int) : Lambda<CourseMappingHelpers>(arity), Function2<Scope, ParametersHolder, CourseMappingHelpers> {
  /**
   * A new CourseMappingHelpers is constructed on every call.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): CourseMappingHelpers = CourseMappingHelpers()

  public companion object {
    public val Reference: CourseMappingHelpersDefinition = CourseMappingHelpersDefinition(2)
  }
}
