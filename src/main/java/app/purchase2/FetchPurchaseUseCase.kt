/*
 * Groups the repository and user dependencies with Params, whose itemId FetchItemMapper passes to
 * updateProgress.
 */
package app.purchase2

import apierror.ErrorMapper
import app.util.supplier.UserPlusRepository
import data.repository.SavedItemsRepository

class FetchPurchaseUseCase(
    private val errorParser: ErrorMapper,
    val billingRepository: SavedItemsRepository,
    private val getUser: UserPlusRepository
) {

    data class Params(
        val itemId: Int
    )
}
