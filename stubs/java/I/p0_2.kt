/*
 * Stand-in for the Compose library class that the shrunk build names I.p0_2 (not identified: see
 * ../shared/names). Only app.observers.DispatchLambda uses it, handing a pointer position to a().
 */
package I

import androidx.compose.ui.geometry.Offset

/** Hands each pointer position it is given to [onPosition]. */
class p0_2(private val onPosition: (Offset) -> Unit) {

    fun a(position: Offset) = onPosition(position)
}
