package lorrazo

import app.lorrazo.Direction
import org.dalririx.dynamic_unit.LorraZoHeader

/** Runs when the previous-unit animation ends: the header now stands on that unit, in its first layout. */
class PreviousUnitAction(
    private val header: LorraZoHeader,
    private val index: Int,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        header.currentIndex = index
        header.direction = Direction.UP
        header.contentDescription = text
    }
}
