package fontscale

/** Converts between sp and dp values for a font scale that does not scale linearly (large fonts). */
interface UnitConverter {
    fun spToDp(sp: Float): Float
    fun dpToSp(dp: Float): Float
}
