package app.purchase2

import app.tracking.purchase.PurchaseTracker
import apierror.ErrorMapper
import data.repository.SavedItemsRepository

/**
 * Groups the billing repository, error mapper and tracker as private properties.
 */
class PurchaseDependencies(
    private val billingRepository: SavedItemsRepository,
    private val errorParser: ErrorMapper,
    private val tracker: PurchaseTracker
)
