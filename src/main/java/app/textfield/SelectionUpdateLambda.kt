/*
 * Handles a request to set a text field's selection: it maps the offsets if needed, checks them
 * against the text, switches selection mode or hides the toolbar and handles, and passes the new
 * value to the holder's change callback, returning whether the selection was updated.
 */
package app.textfield

import ranges.TextRangeFactory
import selection.TextFieldSelectionManager
import textinput.KeyboardOptions
import textinput.TextFieldValue

class SelectionUpdateLambda(
    private val offsetMapping: KeyboardOptions,
    private val enabled: Boolean,
    private val textFieldValue: TextFieldValue,
    private val selectionState: TextFieldSelectionManager,
    private val onValueChange: TextFieldStateHolder,
) : (Any?, Any?, Any?) -> Boolean {
    override fun invoke(startArg: Any?, endArg: Any?, relativeArg: Any?): Boolean {
        var start = (startArg as Number).toInt()
        var end = (endArg as Number).toInt()
        val adjustWordEnds = relativeArg as Boolean
        // When the third argument is true the offsets are used as given; otherwise they are mapped
        // from transformed to original text.
        val adjustedStart = if (adjustWordEnds) start else offsetMapping.transformedToOriginal(start)
        val adjustedEnd = if (adjustWordEnds) end else offsetMapping.transformedToOriginal(end)

        var updated = false
        if (enabled) {
            val currentSelection = textFieldValue.selection
            // The selection is packed as start in the high and end in the low 32 bits
            val selectionChanged = adjustedStart != (currentSelection shr 32).toInt() ||
                adjustedEnd != (currentSelection and 0xffffffffL).toInt()
            if (selectionChanged) {
                val validateSelection = selectionState
                val validationAnchors = HandleState.None
                val cleanedText = textFieldValue.annotatedString.text
                // Both offsets must lie in 0..length; with text length 4, a request for (1, 6)
                // fails and only hides the toolbar and handles.
                if (Math.min(adjustedStart, adjustedEnd) >= 0 &&
                    Math.max(adjustedStart, adjustedEnd) <= cleanedText.length
                ) {
                    // A non-empty range from mapped offsets enters selection mode; a collapsed
                    // range or unmapped offsets hide the toolbar instead.
                    if (!adjustWordEnds && adjustedStart != adjustedEnd) {
                        validateSelection.enterSelectionMode(true)
                    } else {
                        validateSelection.setToolbarVisible(false)
                        validateSelection.setHandleState(validationAnchors)
                    }
                    val newSelection = TextRangeFactory.create(adjustedStart, adjustedEnd)
                    val newTextFieldValue = TextFieldValue(textFieldValue.annotatedString, newSelection)
                    onValueChange.valueChangeCallback.invoke(newTextFieldValue)
                    updated = true
                } else {
                    validateSelection.setToolbarVisible(false)
                    validateSelection.setHandleState(validationAnchors)
                }
            }
        }
        return updated
    }
}
