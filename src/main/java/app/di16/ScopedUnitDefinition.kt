package app.di16

import kotlin.jvm.internal.Lambda

public class ScopedUnitDefinition(arity: Int) : Lambda<Unit>(arity), Function2<xu.a_2, uu.a_2, Unit> {
  /**
   * Returns Unit and resolves nothing; neither argument is read.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2) {
  }

  public companion object {
    public val Reference: ScopedUnitDefinition = ScopedUnitDefinition(2)
  }
}
