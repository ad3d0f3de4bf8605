/*
 * Maps the Unit that ends the forum chain to true.
 */
package app.deeplink

import io.reactivex.rxjava3.functions.Function

internal object ForumUnitToTrue : Function<Unit, Boolean> {
    override fun apply(unit: Unit) = true
}
