/*
 * Maps a user to its email, always wrapped in Result.Success, never Failure; a null email becomes
 * empty.
 */
package app.util.supplier

import io.reactivex.rxjava3.functions.Function
import user.User2
import app.content3.Result

object NullableStringMapper : Function<User2, Result<String>> {
    override fun apply(value: User2): Result<String> = Result.Success(value.email.orEmpty())
}
