package text.span

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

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
