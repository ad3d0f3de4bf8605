/*
 * A source that loads one list of untyped items as a Single.
 */
package app.remote

import io.reactivex.rxjava3.core.Single

interface DataSource {
    fun fetch(): Single<List<Any>>
}
