package app.network

import Da.o_2

/**
 * Implementations build one request per call for the given user id.
 */
interface ItemFetcher {
    fun fetch(userId: Int): o_2<*>
}
