/*
 * Turns the Unit from the project link step into true.
 */
package app.deeplink

import io.reactivex.rxjava3.functions.Function

internal object ProjectAccessMapper : Function<Unit, Boolean> {
    override fun apply(unit: Unit): Boolean = true
}
