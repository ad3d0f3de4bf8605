package text.span

import app.units.TextUnit
import app.units.TextUnitType

object FontStyleUtils {
    // 0 for sp, 1 for em, 2 for any other unit
    fun toStyleIndex(value: TextUnit): Int {
        val units = value.type

        return when {
            units == TextUnitType.Sp -> 0
            units == TextUnitType.Em -> 1
            else -> 2
        }
    }
}
