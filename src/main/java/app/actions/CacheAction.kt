package app.actions

import app.cache.ApolloCache
import io.reactivex.rxjava3.functions.Action

/**
 * Rx action on a cache; kind tells what target is and what to do with it.
 */
class CacheAction(val target: Any?, val kind: Int) : Action {

    override fun run() {
        when (kind) {
            // On logout the GraphQL cache is emptied, so no data of the last user stays.
            1 -> (target as ApolloCache).clear()
            else -> throw IllegalArgumentException("Unknown cache action $kind")
        }
    }
}
