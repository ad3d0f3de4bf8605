/*
 * Maps each text change in an EditorEditText onto two state holders of its editor state: one from
 * the text length, one from the label's line count. Only onTextChanged acts, and it does nothing
 * while editorState is null. Each holder is written only when its value differs, so observers
 * never receive a repeated value.
 */
package app.ui.bindings2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.state.AlternateTopicState
import app.state.DefaultTopicState
import app.state.ErrorState
import app.state.FinishedState
import app.state.IdleState
import app.util.unboxOrZero
import org.dalririx.community.presentation.view.customviews.EditorEditText

class EditorTextWatcher(private val editText: EditorEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing to do
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        editText.editorState?.apply {
            // A null s becomes the text "null", four characters long, so it lands in
            // FinishedState.
            val text = s.toString()
            // The line count comes from the label view, not from s, and is 0 when the binding or
            // label is null.
            val linesCount = (editText.binding?.label as EditText?)?.lineCount.unboxOrZero()

            // Examples: "" gives IdleState, "abc" gives FinishedState, and "abcdef" (6 characters)
            // gives ErrorState.
            when {
                text.isEmpty() -> {
                    if (mutableState.value != IdleState) mutableState.value = IdleState
                }
                text.length > 5 -> {
                    if (mutableState.value != ErrorState) mutableState.value = ErrorState
                }
                else -> {
                    if (mutableState.value != FinishedState) mutableState.value = FinishedState
                }
            }

            // Example: a count of 2 gives DefaultTopicState, while 3 or more gives
            // AlternateTopicState.
            if (linesCount < 3) {
                if (mutableResult.value != DefaultTopicState) mutableResult.value = DefaultTopicState
            } else {
                if (mutableResult.value != AlternateTopicState) mutableResult.value = AlternateTopicState
            }

        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Nothing to do
    }
}
