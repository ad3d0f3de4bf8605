package app.purchase2

import apierror.ErrorMapper
import app.logging2.Logger2
import data.repository.SavedItemsRepository

class PurchaseRecovery(
    private val errorParser: ErrorMapper,
    private val repository: SavedItemsRepository,
    val logger: Logger2
) {

    /**
     * Inputs shared by the recovery mappers and consumers; transactionId is also their log key.
     */
    data class Params(
        val tierId: String,
        val purchaseToken: String,
        val transactionId: String,
        val timestamp: Int
    )
}
