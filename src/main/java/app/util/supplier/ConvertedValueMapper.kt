/*
 * Maps a user to its pending Plus credit count, turned into an Int by unboxOrZero.
 */
package app.util.supplier

import app.util.unboxOrZero
import io.reactivex.rxjava3.functions.Function
import user.User2

object ConvertedValueMapper : Function<User2, Int> {
    override fun apply(value: User2): Int = value.plusPendingCredits.unboxOrZero()
}
