package animation

import androidx.compose.runtime.State

/** One frame of a running animation: the state holding the current value, and the value it runs to. */
class AnimationFrame(val valueState: State<Any?>, val targetValue: Any?)
