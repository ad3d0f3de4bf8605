/*
 * Records a downward direction on the header before asking it to animate to the next unit.
 */
package app.lorrazo

import org.dalririx.dynamic_unit.LorraZoHeader

class ScrollDownAction(
    private val header: LorraZoHeader,
    private val index: Int,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        header.direction = Direction.DOWN
        header.animateNextUnit(index, text)
    }
}
