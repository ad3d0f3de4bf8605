/*
 * Creates the CurrencyFormatter singleton, passing a ResourceProvider and a PriceUtils resolved
 * from the scope in that constructor order. The ParametersHolder argument is not read.
 */
package app.di17

import app.resources.ResourceProvider
import app.util3.PriceUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.currency.CurrencyFormatter

class UseCaseDefinition private constructor() : Function2<Scope, ParametersHolder, CurrencyFormatter> {
    override fun invoke(scope: Scope, params: ParametersHolder): CurrencyFormatter {
        return CurrencyFormatter(
            scope.get(ResourceProvider::class, null, null),
            scope.get(PriceUtils::class, null, null)
        )
    }
    companion object {
        val Instance: UseCaseDefinition = UseCaseDefinition()
    }
}
