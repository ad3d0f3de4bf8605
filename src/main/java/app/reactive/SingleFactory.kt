package app.reactive

import io.reactivex.rxjava3.core.Single

/** Builders of the Singles that the merged callbacks return. */
object SingleFactory {

    fun <T : Any> just(value: T): Single<T> = Single.just(value)

    fun <T : Any> error(error: Throwable): Single<T> = Single.error(error)

    /** Runs [action] on subscription and emits true once it has run. */
    fun fromAction(action: () -> Any?): Single<Boolean> = singleFromAction(action)
}
