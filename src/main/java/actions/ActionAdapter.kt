package actions

import wishlist.WishListViewModel

/**
 * A deferred action on [target]; [kind] tells what [target] is and what runs: 4 loads the user's wish lists
 * (the wish list screen, once it is not shown as visible yet).
 */
class ActionAdapter(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> (target as WishListViewModel).loadLists()
            else -> throw IllegalArgumentException("Unknown action $kind")
        }
    }
}
