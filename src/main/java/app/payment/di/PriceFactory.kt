/*
 * Koin definition function that builds a PlanPriceRenderableMapper from a ResourceProvider and
 * PriceUtils resolved from the scope. Both are passed positionally in that order, without
 * qualifiers.
 */
package app.payment.di

import app.util3.PriceUtils
import app.payment3.PlanPriceRenderableMapper
import app.resources.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PriceFactory: Function2<Scope, ParametersHolder, PlanPriceRenderableMapper?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PlanPriceRenderableMapper {
        return PlanPriceRenderableMapper(
            scope.get(ResourceProvider::class, null, null),
            scope.get(PriceUtils::class, null, null)
        )
    }
}
