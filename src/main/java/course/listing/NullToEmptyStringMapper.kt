/*
 * Maps a User2 to its id, using an empty string when the id is null.
 */
package course.listing

import io.reactivex.rxjava3.functions.Function

import user.User2

internal object NullToEmptyStringMapper : Function<User2, String> {

    override fun apply(user: User2) = user.id ?: ""
}
