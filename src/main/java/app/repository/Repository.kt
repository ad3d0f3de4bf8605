/*
 * Declares loading one User, as an Rx Single, by integer item id.
 */
package app.repository

import io.reactivex.rxjava3.core.Single
import user.User

interface Repository {
    fun loadItem(itemId: Int): Single<User>
}
