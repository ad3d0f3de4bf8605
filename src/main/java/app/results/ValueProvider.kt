/*
 * Declares one method that hands back its work as an RxJava Completable.
 */
package app.results

import io.reactivex.rxjava3.core.Completable

interface ValueProvider {
    fun provide(): Completable
}
