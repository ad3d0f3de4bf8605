package app.wishlist3

import domain.user.UserRepository
import io.reactivex.rxjava3.core.Single
import user.User2
import app.storage4.GatewayStore
import app.storage4.KeyValueStorage
import app.wishlist2.FirstWishlistAdditionUseCase

/** The signed-in user, as the repository loads it. */
@Suppress("UNCHECKED_CAST")
internal fun UserRepository.getUser(): Single<User2> = getUserFlow() as Single<User2>

/** Where the first-addition flag is stored, under the name the addition callback reads it by. */
internal val FirstWishlistAdditionUseCase.settingsRepository: GatewayStore get() = firstWishListAdditionStorage

/** The store's key-value preferences. */
internal val GatewayStore.preferences: KeyValueStorage get() = storage
