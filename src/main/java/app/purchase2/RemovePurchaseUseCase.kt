package app.purchase2

import apierror.ErrorMapper
import app.logging2.Logger2
import data.repository.SavedItemsRepository

class RemovePurchaseUseCase(
    private val errorParser: ErrorMapper,
    private val repository: SavedItemsRepository,
    val logger: Logger2
) {

    data class Params(
        val purchaseToken: String
    )
}
