package app.di16

import kotlin.jvm.internal.Lambda
import app.localization.LocalizationHolder
import app.resources.ResourceProvider
import app.util3.PriceUtils

public class LocalizationHolderDefinition(arity: Int) : Lambda<LocalizationHolder>(arity), Function2<xu.a_2, uu.a_2, LocalizationHolder> {
  /**
   * Built from the resource provider and price utilities using unqualified lookups; the passed
   * params are never used.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2): LocalizationHolder = LocalizationHolder(scope.a(null, ResourceProvider::class, null) as ResourceProvider, scope.a(null, PriceUtils::class, null) as PriceUtils)

  public companion object {
    public val Reference: LocalizationHolderDefinition = LocalizationHolderDefinition(2)
  }
}
