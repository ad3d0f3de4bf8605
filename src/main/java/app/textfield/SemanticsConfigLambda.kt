/*
 * Fills an accessibility semantics configuration for a text field: it records the text and
 * selection range, sets flags from the singleLine and readOnly inputs, and registers actions whose
 * bodies live in separate lambda classes, each capturing the field state, selection manager or
 * value it needs. Several properties and actions are gated on singleLine, so changing that flag
 * changes which actions an accessibility service sees.
 */
package app.textfield

import clipboardactions.CopyAction
import clipboardactions.PasteAction
import cutactions.CutAction
import focusactions.ClickAction
import layoutactions.LayoutResultAction
import selection.TextFieldSelectionManager
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsHelpers
import semantics.SemanticsProperties
import semantics.SemanticsReceiver
import text.platform.TextRange
import textinput.KeyboardActionsConfig
import textinput.KeyboardOptions
import textinput.SelectionPosition
import textinput.TextFieldContent
import textinput.TextFieldValue

class SemanticsConfigLambda(
    private val textFieldContent: TextFieldContent,
    private val textFieldValue: TextFieldValue,
    private val singleLine: Boolean,
    private val readOnly: Boolean,
    private val layoutResult: KeyboardActionsConfig,
    private val textFieldState: TextFieldStateHolder,
    private val offsetMapping: KeyboardOptions,
    private val selectionManager: TextFieldSelectionManager,
    private val focusRequester: androidx.compose.ui.focus.h_2,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val config = value as SemanticsReceiver
        val content = textFieldContent
        config.set(SemanticsProperties.EditableText, content.text)
        val selection = textFieldValue.selection
        // The packed selection is wrapped as a TextRange so both ends are published.
        config.set(SemanticsProperties.TextSelectionRange, TextRange(selection))
        if (!singleLine) {
            config.set(SemanticsProperties.Disabled, Unit)
        }
        if (readOnly) {
            config.set(SemanticsProperties.Password, Unit)
        }
        // IsEditable takes the singleLine value.
        config.set(SemanticsProperties.IsEditable, singleLine)
        SemanticsHelpers.addLayoutResultAction(config, LayoutResultAction(textFieldState, 4))
        if (singleLine) {
            val imeDoneAction = SemanticsActions.SetText
            config.set(imeDoneAction, AccessibilityAction(null, SetTextLambda(textFieldState, config)))
        }
        if (singleLine) {
            val imeGoAction = SemanticsActions.InsertTextAtCursor
            config.set(imeGoAction, AccessibilityAction(null, InsertTextLambda(singleLine, textFieldState, config, textFieldValue)))
        }
        val setText = SemanticsActions.SetSelection
        // singleLine is passed as the enabled flag, so when it is false every selection request
        // returns false without changing anything.
        config.set(setText, AccessibilityAction(null, SelectionUpdateLambda(offsetMapping, singleLine, textFieldValue, selectionManager, textFieldState)))
        val copyText = SemanticsProperties.ImeAction
        config.set(copyText, SelectionPosition(layoutResult.imeAction))
        val cutText = SemanticsActions.OnImeAction
        // Mode 0 reports the configured IME action to the field state's callback and returns true.
        config.set(cutText, AccessibilityAction(null, SwitchedActionLambda(textFieldState, 0, layoutResult)))
        val imeDoneActionText = SemanticsActions.OnClick
        config.set(imeDoneActionText, AccessibilityAction(null, ClickAction(textFieldState, 1, focusRequester)))
        val imeGoActionText = SemanticsActions.OnLongClick
        // Mode 0 of the dispatch lambda enters selection mode and returns true.
        config.set(imeGoActionText, AccessibilityAction(null, CallbackDispatchLambda(selectionManager, 0)))
        // Copy and cut are offered only for a non-collapsed selection when readOnly is false; cut
        // also needs singleLine.
        if (!TextRange.isCollapsed(selection) && !readOnly) {
            val copyTextAction = SemanticsActions.CopyText
            config.set(copyTextAction, AccessibilityAction(null, CopyAction(selectionManager, 2)))
            if (singleLine) {
                val cutTextAction = SemanticsActions.CutText
                config.set(cutTextAction, AccessibilityAction(null, CutAction(selectionManager, 4)))
            }
        }
        if (singleLine) {
            val pasteTextAction = SemanticsActions.PasteText
            config.set(pasteTextAction, AccessibilityAction(null, PasteAction(selectionManager, 2)))
        }
        // The receiver is changed in place, so the result is only Unit.
        return Unit
    }
}
