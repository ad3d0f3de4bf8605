/*
 * Routes sp-to-dp and dp-to-sp conversion through the supplied UnitConverter, while pixel
 * conversion still comes from Density using density.
 */
package app.units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import fontscale.UnitConverter

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: UnitConverter
) : Density {

    override fun spToDp(sp: TextUnit): Dp {
        // Any unit that is not sp, such as em, fails this check with IllegalStateException.
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(converter.spToDp(sp.value))
    }

    override fun dpToSp(dp: Dp): TextUnit = converter.dpToSp(dp.value).sp
}
