/*
 * Builds a CardPaymentMapper around the CardTypeMapper resolved unqualified from the scope.
 * Resolution fails if no CardTypeMapper is bound.
 */
package app.payment.di

import app.billing.mapper.CardTypeMapper
import app.mapping.CardPaymentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BraintreeClientDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardPaymentMapper =
        CardPaymentMapper(scope.get<CardTypeMapper>(null, null))
}
