package app.di17

import app.resources.ResourceProvider
import app.util3.PriceUtils
import uu.ParametersHolder
import xu.Scope
import ui.currency.CurrencyFormatter

/**
 * Builds the CurrencyFormatter singleton from the resource and price helpers. Params are ignored.
 */
class UseCaseDefinition private constructor() : Function2<Scope, ParametersHolder, CurrencyFormatter> {
    override fun invoke(scope: Scope, params: ParametersHolder): CurrencyFormatter {
        return CurrencyFormatter(
            scope.a(null, ResourceProvider::class, null),
            scope.a(null, PriceUtils::class, null)
        )
    }
    companion object {
        val Instance: UseCaseDefinition = UseCaseDefinition()
    }
}
