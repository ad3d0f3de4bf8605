package app.di16

import kotlin.jvm.internal.Lambda

public class ScopedUnitDefinitionC(arity: Int) : Lambda<Unit>(arity), Function2<xu.a_2, uu.a_2, Unit> {
  /**
   * Empty body: invoking it touches neither the scope nor params.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2) {
  }

  public companion object {
    public val Reference: ScopedUnitDefinitionC = ScopedUnitDefinitionC(2)
  }
}
