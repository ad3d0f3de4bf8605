/*
 * Groups a user repository, an error mapper and a saved-items repository for billing code to
 * share.
 */
package app.session.reset

import apierror.ErrorMapper
import data.repository.SavedItemsRepository
import domain.user.UserRepository

class BillingDependencies(
    val userRepository: UserRepository,
    val errorParser: ErrorMapper,
    val billingRepository: SavedItemsRepository
)
