/*
 * Records an upward direction on the header before asking it to animate the previous unit.
 */
package app.lorrazo

import org.dalririx.dynamic_unit.LorraZoHeader

class ScrollUpAction(
    private val header: LorraZoHeader,
    private val index: Int,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        header.direction = Direction.UP
        header.animatePreviousUnit(index, text)
    }
}
