/*
 * Returns the given list unchanged, typed as an iterable of booleans.
 */
package app.session.reset

import functions.Mapper

object ListToIterableMapper : Mapper<List<Boolean>, Iterable<Boolean>> {
    override fun apply(t: List<Boolean>): Iterable<Boolean> {
        return t
    }
}
