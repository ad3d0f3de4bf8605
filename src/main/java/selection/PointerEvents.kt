package selection

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerType

/** True when every pointer of the event is a mouse, which points precisely, unlike a finger. */
val PointerEvent.isPrecisePointer: Boolean
    get() = changes.all { it.type == PointerType.Mouse }
