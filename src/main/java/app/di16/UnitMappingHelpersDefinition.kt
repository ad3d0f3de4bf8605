package app.di16

import kotlin.jvm.internal.Lambda
import app.mapper2.UnitMappingHelpers

public class UnitMappingHelpersDefinition(arity: Int) : Lambda<UnitMappingHelpers>(arity), Function2<xu.a_2, uu.a_2, UnitMappingHelpers> {
  /**
   * Needs no dependencies; each invoke call constructs a new UnitMappingHelpers.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2): UnitMappingHelpers = UnitMappingHelpers()

  public companion object {
    public val Reference: UnitMappingHelpersDefinition = UnitMappingHelpersDefinition(2)
  }
}
