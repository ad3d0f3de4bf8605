/*
 * Stand-in for the internal swipeable state of Compose Material (the SwipeableV2State that older
 * versions of the library held), which the library on the class path no longer has: the anchors
 * of each value, the current and target values and the offset, as Compose state.
 */
package swipe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SwipeState(initialValue: Any?, private val anchorPositions: Map<Any?, Float>) {

    val currentValueState: MutableState<Any?> = mutableStateOf(initialValue)
    val targetValueState: MutableState<Any?> = mutableStateOf(initialValue)

    /** Null until the swipeable is laid out and its offset is known. */
    val offsetState: MutableState<Float?> = mutableStateOf(null)

    /** The offset of each value the state can settle at. */
    fun anchors(): Map<Any?, Float> = anchorPositions
}
