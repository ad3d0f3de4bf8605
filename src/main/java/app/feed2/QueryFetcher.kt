package app.feed2

import P3.M_2
import P3.f_2
import wb.e_2

/**
 * fetch returns the result of query wrapped in e_2, typed by the query's D.
 */
interface QueryFetcher {
    fun cancel()
    fun <D : M_2.a_2> fetch(
        query: P3.e_2<D>
    ): e_2<f_2<D>>
}
