/*
 * Builds, during composition, the key-event modifier for a text field: it remembers an undo state
 * and a selection-state object across recompositions, bundles them with the field's inputs into
 * one parameter object, and remembers that object's process method as the key handler. The three
 * remembered slots are read in a fixed order inside the replaceable group, so adding or reordering
 * rememberedValue calls shifts which slot each one reads.
 */
package app.textfield

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import runtime.Composer
import selection.TextFieldSelectionManager
import app.textfield.TextUndoState
import textinput.KeyboardOptions
import textinput.TextFieldValue

class KeyEventModifierBuilder(
    private val textFieldState: TextFieldStateHolder,
    private val selectionManager: TextFieldSelectionManager,
    private val textFieldValue: TextFieldValue,
    private val singleLine: Boolean,
    private val readOnly: Boolean,
    private val offsetMapping: KeyboardOptions,
    private val interaction: TextFieldInteraction,
    private val callbacks: TextFieldStateHolder.TextFieldCallbacks,
    private val flags: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changedFlags: Int): Modifier {
        composer.startReplaceableGroup(851809892)
        var undoState = composer.rememberedValue()
        // The Empty sentinel marks the first composition; later passes get back the same instance.
        if (undoState === Composer.Companion.Empty) {
            undoState = TextUndoState()
            composer.updateRememberedValue(undoState)
        }
        var processor = composer.rememberedValue()
        if (processor === Composer.Companion.Empty) {
            processor = TextFieldSelectionState()
            composer.updateRememberedValue(processor)
        }
        val params = BasicTextFieldParams(
            textFieldState,
            selectionManager,
            textFieldValue,
            singleLine,
            readOnly,
            undoState as TextUndoState,
            offsetMapping,
            interaction,
            processor as TextFieldSelectionState,
            callbacks = callbacks,
            flags = flags,
        )
        // The key handler is recreated only when the parameters change
        val changed = composer.changed(params)
        var handler = composer.rememberedValue()
        // If the parameters are unchanged and a handler is already stored, the old handler is
        // kept.
        if (changed || handler === Composer.Companion.Empty) {
            handler = params::process
            composer.updateRememberedValue(handler)
        }
        @Suppress("UNCHECKED_CAST")
        val keyModifier = androidx.compose.ui.input.key.a_2.a(handler as (KeyEvent) -> Boolean)
        composer.endReplaceableGroup()
        return keyModifier
    }
}
