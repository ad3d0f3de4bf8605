/*
 * Builds VerifyPurchaseUseCase, passing UseCaseFactory as verificationStrategyFactory and
 * UserPlusRepository as getUser, along with ErrorMapper and Logger2. It is registered as a single,
 * so this lambda runs once and every BasePurchaseViewModel reuses its result.
 */
package app.di20

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.purchase.usecase.UseCaseFactory
import app.purchase2.VerifyPurchaseUseCase
import apierror.ErrorMapper
import app.logging2.Logger2
import app.util.supplier.UserPlusRepository

val SyncRepositoryDefinition: Function2<Scope, ParametersHolder, VerifyPurchaseUseCase> = {
    scope: Scope, it: ParametersHolder ->
    VerifyPurchaseUseCase(
        getUser = scope.get<UserPlusRepository>(),
        verificationStrategyFactory = scope.get<UseCaseFactory>(),
        errorParser = scope.get<ErrorMapper>(),
        logger = scope.get<Logger2>()
    )
}
