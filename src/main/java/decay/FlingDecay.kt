package decay

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import app.units.Density

/** Compose's spline-based fling decay for the screen density [density] holds. */
class FlingDecay(density: Density) :
    FloatDecayAnimationSpec by SplineBasedFloatDecayAnimationSpec(androidx.compose.ui.unit.Density(density.density))
