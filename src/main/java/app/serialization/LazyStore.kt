package app.serialization

import io.reactivex.rxjava3.core.Single

/** A Single of what [producer] gives, produced anew for each subscriber (SerializerHelpers.createLazyStore, typed). */
fun <T : Any> createLazyStore(producer: () -> T): Single<T> = Single.fromCallable(producer)
