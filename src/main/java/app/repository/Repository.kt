package app.repository

import ra.o_2
import user.User

/**
 * Loads a single item by id and returns it wrapped for the caller.
 */
interface Repository {
    fun loadItem(itemId: Int): o_2<User>
}
