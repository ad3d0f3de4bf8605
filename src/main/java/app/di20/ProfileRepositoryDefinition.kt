/*
 * Builds RemovePurchaseUseCase from ErrorMapper, the shared SavedItemsRepository and Logger2, each
 * resolved by type from the scope at construction. The parameters argument is unused.
 */
package app.di20

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import apierror.ErrorMapper
import data.repository.SavedItemsRepository
import app.logging2.Logger2
import app.purchase2.RemovePurchaseUseCase

val ProfileRepositoryDefinition: Function2<Scope, ParametersHolder, RemovePurchaseUseCase> = {
    scope: Scope, it: ParametersHolder ->
    RemovePurchaseUseCase(
        errorParser = scope.get<ErrorMapper>(),
        repository = scope.get<SavedItemsRepository>(),
        logger = scope.get<Logger2>()
    )
}
