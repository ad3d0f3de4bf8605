/*
 * A Unit-typed Koin definition: invoke does nothing, reads no bindings and therefore cannot fail
 * on a missing one.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ScopedUnitDefinitionB(arity: Int) : Lambda<Unit>(arity), Function2<Scope, ParametersHolder, Unit> {
  public override fun invoke(scope: Scope, params: ParametersHolder) {
  }

  public companion object {
    public val Reference: ScopedUnitDefinitionB = ScopedUnitDefinitionB(2)
  }
}
