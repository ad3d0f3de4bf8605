package app.animation

/** Compose's animation vector (the values and velocities an animation runs on), under the name the shrunk build gave it. */
typealias AnimationVector = androidx.compose.animation.core.AnimationVector
