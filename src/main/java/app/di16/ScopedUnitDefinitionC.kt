/*
 * A Koin definition yielding Unit; its invoke leaves scope and parameters untouched and resolves
 * nothing.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ScopedUnitDefinitionC(arity: Int) : Lambda<Unit>(arity), Function2<Scope, ParametersHolder, Unit> {
  public override fun invoke(scope: Scope, params: ParametersHolder) {
  }

  public companion object {
    public val Reference: ScopedUnitDefinitionC = ScopedUnitDefinitionC(2)
  }
}
