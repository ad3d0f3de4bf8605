/*
 * Builds the CurrencyNameFormatter singleton from a ResourceProvider in the scope, the same type
 * that StoreDefinition and UseCaseDefinition also look up. The ParametersHolder argument is not
 * read.
 */
package app.di17

import app.resources.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.currency.CurrencyNameFormatter

class SubscriptionUseCaseDefinition private constructor() : Function2<Scope, ParametersHolder, CurrencyNameFormatter> {
    override fun invoke(scope: Scope, params: ParametersHolder): CurrencyNameFormatter {
        return CurrencyNameFormatter(
            scope.get(ResourceProvider::class, null, null)
        )
    }
    companion object {
        val Instance: SubscriptionUseCaseDefinition = SubscriptionUseCaseDefinition()
    }
}
