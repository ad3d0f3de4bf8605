package domain.user

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import user.UserGifts
import user.User

interface UserRepository {
  fun getUserFlow(): Single<*>
  /**
   * Returns ra.o_2, a different type from the Da.o_2 of getUserFlow.
   */
  fun observeUserChanges(): Single<*>
  fun getUserSettings(): Completable
  fun getUserDataSource(): Completable
  fun getBooleanPreference(propName: String, defValue: Boolean): Single<Boolean>
  /** The signed-in user's Plus gifts (credits), as the wallet and the credit redemption read them. */
  fun getUserGifts(): Single<UserGifts>

  /** The signed-in user, as getUserFlow gives it, under the name the wishlist and payment callbacks call. */
  fun getUser(): Single<User> = getUserFlow().map { it as User }
}
