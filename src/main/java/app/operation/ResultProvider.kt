/*
 * Contract for sources that deliver one result, or an error, through an RxJava Single.
 */
package app.operation

import io.reactivex.rxjava3.core.Single

interface ResultProvider<T> {
    fun provideResult(): Single<T>
}
