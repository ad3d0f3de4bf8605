/*
 * Builds TokenizeCardViewModel from the CardTokenizationUseCase singleton, so every view model
 * instance shares one use case and its PaymentService.
 */
package app.payment.di

import usecases.CardTokenizationUseCase
import app.plus.checkout.TokenizeCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentViewModelDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): TokenizeCardViewModel =
        TokenizeCardViewModel(scope.get<CardTokenizationUseCase>(null, null))
}
