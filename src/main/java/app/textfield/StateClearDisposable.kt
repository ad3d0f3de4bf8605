/*
 * When its effect is disposed, finishes any drag interaction still held in the state by emitting a
 * Cancel for it to the interaction source, then clears the state; with no drag held it does
 * nothing.
 */
package app.textfield

import androidx.compose.foundation.interaction.DragInteraction.Cancel as EndInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.DragInteraction.Start as StartInteraction
import androidx.compose.runtime.DisposableEffectResult as DisposableResult
import androidx.compose.runtime.MutableState

class StateClearDisposable(
    private val stateHolder: MutableState<Any?>,
    private val handleRef: InteractionSource?,
) : DisposableResult {
    override fun dispose() {
        val currentValue = stateHolder.value as StartInteraction? ?: return
        val clearedValue = EndInteraction(currentValue)
        handleRef?.tryEmit(clearedValue)
        stateHolder.value = null
    }
}
