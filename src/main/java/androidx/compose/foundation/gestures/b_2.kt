package androidx.compose.foundation.gestures

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

abstract class b_2(
    var E: (PointerInputChange) -> Boolean,
    var F: Boolean,
    var G: MutableInteractionSource?,
    var D: Orientation,
) : DelegatingNode(), PointerInputModifierNode, CompositionLocalConsumerModifierNode {
    var H: kotlinx.coroutines.channels.Channel<*>? = null
    var I: DragInteraction.Start? = null
    var J: Boolean = false
    var K: SuspendingPointerInputModifierNode? = null

    init {
        // Wraps the current E; the wrapper is not kept
        val predicate: (PointerInputChange) -> Boolean = { change -> this.E(change) }
    }

    // Cancels the pending interaction, then reports a zero value to M1
    suspend fun G1() {
        val start = I
        if (start != null) {
            G?.emit(DragInteraction.Cancel(start))
            I = null
        }
        M1(0L)
    }

    // Cancels any pending interaction, emits a new one and passes the event's value to L1
    suspend fun H1(event: a_2.c_2) {
        val previous = I
        if (previous != null) {
            G?.emit(DragInteraction.Cancel(previous))
        }
        val start = DragInteraction.Start()
        G?.emit(start)
        // Kept so a later stop in I1 or cancel in G1 or J1 ends this same interaction.
        I = start
        L1(event.a)
    }

    // Emits DragInteraction.Stop for the pending interaction, then passes the event's value to M1
    suspend fun I1(event: a_2.d_2) {
        val start = I
        if (start != null) {
            G?.emit(DragInteraction.Stop(start))
            I = null
        }
        M1(event.a)
    }

    fun J1() {
        val start = I
        if (start != null) {
            G?.tryEmit(DragInteraction.Cancel(start))
            I = null
        }
    }

    override fun onPointerEvent(event: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // The pointer input node is created lazily on the first event while enabled
        if (F && K == null) {
            // Created once only; later events reuse it, and keep reaching it even after F turns
            // false.
            val node = SuspendingPointerInputModifierNode {}
            delegate(node)
            K = node
        }
        K?.onPointerEvent(event, pass, bounds)
    }

    final override fun onCancelPointerInput() {
        K?.onCancelPointerInput()
    }

    final override fun onDetach() {
        // Reset before the pending interaction is cancelled when onDetach runs.
        J = false
        J1()
    }

    abstract fun K1(block: f_2.a, owner: f_2): Any?

    abstract fun L1(value: Long)

    abstract fun M1(value: Long)

    abstract fun N1(): Boolean
}
