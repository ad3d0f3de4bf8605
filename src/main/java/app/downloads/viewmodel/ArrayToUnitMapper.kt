/*
 * RxJava Function that ignores its array argument and returns Unit.
 */
package app.downloads.viewmodel

import io.reactivex.rxjava3.functions.Function

object ArrayToUnitMapper: Function<Array<Any>, Unit> {
    override fun apply(t: Array<Any>) {
    }
}
