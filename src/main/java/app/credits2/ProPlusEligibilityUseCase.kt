package app.credits2

import io.reactivex.rxjava3.core.Single
import app.util.supplier.UserPlusRepository
import cd.RxUtils
import data.repository.SavedItemsRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import app.purchase.CreditsPackPurchaseDomain

class ProPlusEligibilityUseCase(
    val repository: SavedItemsRepository,
    val getUser: UserPlusRepository
) {

    /**
     * Emits true only when the user has at least one saved item. Any error along the chain emits
     * false instead of failing.
     */
    fun checkEligibility(): Single<Boolean> {
        return RxUtils.subscribeOnBackground(
            getUser.loadUserName(true)
                .subscribeOn(Schedulers.io())
                .flatMap { user -> repository.getItemsByCourse(user) }
                .map { savedItems -> savedItems.isNotEmpty() }
                .onErrorReturnItem(false)
        )
    }

    /**
     * Emits true while a bought credits pack is still saved as a pending purchase (not yet
     * confirmed by the backend). Any error emits false.
     */
    fun arePatronizeCreditsPending(): Single<Boolean> =
        repository.getAllItems()
            .subscribeOn(Schedulers.io())
            .map { savedItems -> savedItems.any { it is CreditsPackPurchaseDomain } }
            .onErrorReturnItem(false)
}
