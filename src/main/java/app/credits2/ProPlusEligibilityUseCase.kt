package app.credits2

import Da.SingleSubscribeOn
import app.util.supplier.UserPlusRepository
import cd.RxUtils
import data.repository.SavedItemsRepository

class ProPlusEligibilityUseCase(
    val repository: SavedItemsRepository,
    val getUser: UserPlusRepository
) {

    /**
     * Emits true only when the user has at least one saved item. Any error along the chain emits
     * false instead of failing.
     */
    fun checkEligibility(): SingleSubscribeOn<Boolean> {
        return RxUtils.subscribeOnBackground(
            getUser.loadUserName(true)
                .subscribeOn(La.a_2.b)
                .flatMap { user -> repository.getSavedItems(user) }
                .map { savedItems -> savedItems.isNotEmpty() }
                .onErrorReturnItem(false)
        )
    }
}
