package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * This is a single-method contract: store accepts any nullable value and returns an a_2 of T.
 */
interface Store<T> {
    fun store(p: Any?): Single<T>
}
