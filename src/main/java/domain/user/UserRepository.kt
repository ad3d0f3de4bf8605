package domain.user

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface UserRepository {
  fun getUserFlow(): Single<*>
  /**
   * Returns ra.o_2, a different type from the Da.o_2 of getUserFlow.
   */
  fun observeUserChanges(): Single<*>
  fun getUserSettings(): Completable
  fun getUserDataSource(): Completable
  fun getBooleanPreference(propName: String, defValue: Boolean): Single<Boolean>
}
