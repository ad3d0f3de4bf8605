/*
 * Builds LocalizationHolder from a ResourceProvider and PriceUtils, both resolved from the scope.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import app.localization.LocalizationHolder
import app.resources.ResourceProvider
import app.util3.PriceUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class LocalizationHolderDefinition(arity: Int) : Lambda<LocalizationHolder>(arity), Function2<Scope, ParametersHolder, LocalizationHolder> {
  /**
   * Neither lookup uses a qualifier or parameters. A missing binding for either type makes
   * scope.get throw.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): LocalizationHolder = LocalizationHolder(scope.get(ResourceProvider::class, null, null) as ResourceProvider, scope.get(PriceUtils::class, null, null) as PriceUtils)

  public companion object {
    public val Reference: LocalizationHolderDefinition = LocalizationHolderDefinition(2)
  }
}
