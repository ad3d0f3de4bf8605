package domain.user

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import user.UserGifts
import user.User

interface UserRepository {
  fun getUserFlow(): Single<*>
  /**
   * Returns a plain Single, a different type from the SingleMap (Single.map) of getUserFlow.
   */
  fun observeUserChanges(): Single<*>
  fun getUserSettings(): Completable
  fun getUserDataSource(): Completable
  fun getBooleanPreference(propName: String, defValue: Boolean): Single<Boolean>
  /** The signed-in user's Plus gifts (credits), as the wallet and the credit redemption read them. */
  fun getUserGifts(): Single<UserGifts>

  /** The signed-in user, as getUserFlow gives it, under the name the wishlist and payment callbacks call. */
  fun getUser(): Single<User> = getUserFlow().map { it as User }

  /**
   * The user with [userId], when it is the signed-in one (only that user is stored here); another id
   * fails with NoSuchElementException.
   */
  fun getUser(userId: String): Single<User> = getUser().filter { it.id == userId }.toSingle()

  /** The signed-in account, as the course list reads it beside a user. */
  fun getAccount(): Single<User> = getUser()

  /** The signed-in user's own profile, read again. */
  fun fetch(): Single<User> = getUser()

  /** Fetches the signed-in user again, as the splash screen refreshes it before going on. */
  fun refreshUser(): Completable = getUserFlow().ignoreElement()
}
