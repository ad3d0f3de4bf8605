/*
 * Creates UnitMappingHelpers with its no-argument constructor, leaving scope and parameters
 * unused.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import app.mapper2.UnitMappingHelpers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class UnitMappingHelpersDefinition(arity: Int) : Lambda<UnitMappingHelpers>(arity), Function2<Scope, ParametersHolder, UnitMappingHelpers> {
  public override fun invoke(scope: Scope, params: ParametersHolder): UnitMappingHelpers = UnitMappingHelpers()

  public companion object {
    // Arity 2 matches invoke's two arguments.
    public val Reference: UnitMappingHelpersDefinition = UnitMappingHelpersDefinition(2)
  }
}
