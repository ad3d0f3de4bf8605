/*
 * Defines a Koin definition of type Unit whose invoke ignores both scope and parameters and
 * performs no lookups.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ScopedUnitDefinition(arity: Int) : Lambda<Unit>(arity), Function2<Scope, ParametersHolder, Unit> {
  public override fun invoke(scope: Scope, params: ParametersHolder) {
  }

  public companion object {
    public val Reference: ScopedUnitDefinition = ScopedUnitDefinition(2)
  }
}
