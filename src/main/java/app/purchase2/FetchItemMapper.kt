/*
 * Maps a user id to the repository's updateProgress call for params.itemId, then casts the result
 * to Single<String>.
 */
package app.purchase2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FetchItemMapper(
    private val useCase: FetchPurchaseUseCase,
    private val params: FetchPurchaseUseCase.Params
) : Function<String, Single<String>> {

    override fun apply(userId: String): Single<String> {
        return useCase.billingRepository.updateProgress(params.itemId, userId) as Single<String>
    }
}
