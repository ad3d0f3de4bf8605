package lorrazo

import app.lorrazo.Direction
import org.dalririx.dynamic_unit.LorraZoHeader

/** Runs when the next-unit animation ends: the header now stands on that unit, in its alternate layout. */
class NextUnitAction(
    private val header: LorraZoHeader,
    private val index: Int,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        header.currentIndex = index
        header.direction = Direction.DOWN
        header.contentDescription = text
    }
}
