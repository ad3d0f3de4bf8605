package app.rx

import Bq.ObfuscatedBinder
import domain.user.UserRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Once this source succeeds, refreshes the signed-in user through [userRepository] (its
 * getUserSettings) and then hands the same value on; a failed refresh fails the stream.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.asFlow(userRepository: UserRepository): Single<T> =
    flatMap(ObfuscatedBinder(userRepository, 1) as Function<T, SingleSource<T>>)
