/*
 * Maps a Unit result to an empty string, whatever the input.
 */
package app.auth.forms

import io.reactivex.rxjava3.functions.Function

object EmptyStringMapper : Function<Unit, String> {
    override fun apply(t: Unit) = ""
}
