package app.units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/** How scale-independent pixels (sp) relate to density-independent pixels (dp): linearly, by [fontScale]. */
interface DensityScope {
    /** The user's font scale. */
    val fontScale: Float

    /** Converts [sp] to dp. */
    fun spToDp(sp: TextUnit): Dp {
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(sp.value * fontScale)
    }

    /** Converts [dp] to sp. */
    fun dpToSp(dp: Dp): TextUnit = (dp.value / fontScale).sp
}
