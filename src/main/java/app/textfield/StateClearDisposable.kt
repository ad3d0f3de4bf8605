package app.textfield

import interaction.EndInteraction
import androidx.compose.foundation.interaction.InteractionSource
import interaction.StartInteraction
import runtime.DisposableResult
import androidx.compose.runtime.MutableState

class StateClearDisposable(
    private val stateHolder: MutableState<Any?>,
    private val handleRef: InteractionSource?,
) : DisposableResult {
    /**
     * Only an active start interaction is ended: the matching end event is emitted, then the state
     * is cleared so a second dispose does nothing.
     */
    override fun dispose() {
        val currentValue = stateHolder.value as StartInteraction? ?: return
        val clearedValue = EndInteraction(currentValue)
        handleRef?.tryEmit(clearedValue)
        stateHolder.value = null
    }
}
