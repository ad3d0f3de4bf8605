package app.purchase2

import apierror.ErrorMapper
import data.repository.SavedItemsRepository

/**
 * Groups the billing repository and error mapper as private properties.
 */
class BillingDependencies(
    private val billingRepository: SavedItemsRepository,
    private val errorParser: ErrorMapper
)
