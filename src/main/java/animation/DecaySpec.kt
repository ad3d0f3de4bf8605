package animation

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec

/** A decay animation of [T] values that runs on the float decay [decay] for each dimension. */
class DecaySpec<T>(decay: FloatDecayAnimationSpec) : DecayAnimationSpec<T> by decay.generateDecayAnimationSpec()
