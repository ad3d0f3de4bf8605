/*
 * Wraps RxJava's Single.zip for two or three sources: each source is subscribed, and the combiner
 * runs once with every source's success value; an error from any source fails the result instead.
 */
package async

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3

/** Runs several asynchronous results together and combines their values once all have arrived. */
object AsyncResult {

    fun <A, B, R> zip(first: SingleSource<out A>, second: SingleSource<out B>, combiner: BiFunction<in A, in B, out R>): Single<R> =
        Single.zip(first, second, combiner)

    /**
     * Forwards to zip unchanged.
     */
    fun <A, B, R> zip2(first: SingleSource<out A>, second: SingleSource<out B>, combiner: BiFunction<in A, in B, out R>): Single<R> =
        zip(first, second, combiner)

    /**
     * Three-source form; the combiner gets the values in argument order.
     */
    fun <A, B, C, R> zip3(
        first: SingleSource<out A>,
        second: SingleSource<out B>,
        third: SingleSource<out C>,
        combiner: Function3<in A, in B, in C, out R>,
    ): Single<R> = Single.zip(first, second, third, combiner)
}
