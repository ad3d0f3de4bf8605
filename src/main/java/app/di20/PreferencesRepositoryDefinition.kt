/*
 * Builds BillingDependencies from the shared SavedItemsRepository, passed as billingRepository,
 * and the container's ErrorMapper. The parameters argument is not read.
 */
package app.di20

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import apierror.ErrorMapper
import data.repository.SavedItemsRepository
import app.purchase2.BillingDependencies

val PreferencesRepositoryDefinition: Function2<Scope, ParametersHolder, BillingDependencies> = {
    scope: Scope, it: ParametersHolder ->
    BillingDependencies(
        billingRepository = scope.get<SavedItemsRepository>(),
        errorParser = scope.get<ErrorMapper>()
    )
}
