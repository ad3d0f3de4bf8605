package app.rx

import apierror.ErrorMapper
import io.reactivex.rxjava3.core.Single
import rx.mapErrors

/** Replaces each error with the one the app's ErrorMapper makes of it, under the name the course use cases call it by. */
fun <T : Any> Single<T>.withErrorHandling(mapper: ErrorMapper): Single<T> = mapErrors(mapper)

/** The same, under the name the course search calls it by. */
fun <T : Any> Single<T>.withErrorMapping(mapper: ErrorMapper): Single<T> = mapErrors(mapper)

/** The same, with the app's ErrorMapper as Koin holds it. */
fun <T : Any> Single<T>.withErrorMapping(): Single<T> = mapErrors()
