package app.units

/**
 * A [Density] with fixed [density] and [fontScale] values.
 */
data class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : Density
