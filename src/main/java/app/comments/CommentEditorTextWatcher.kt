/*
 * Enables the comment editor's send button only while its text is non-empty, by rewriting the
 * editor view model's state on each text change.
 */
package app.comments

import android.text.Editable
import android.text.TextWatcher
import org.dalririx.projects.presentation.dravetia.view.CommentEditorView

internal class CommentEditorTextWatcher(
  val editor: CommentEditorView
) : TextWatcher {
  override fun afterTextChanged(text: Editable?) { }

  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    with(CommentEditorView.getViewModelOf(editor)) {
      when (text.toString().isEmpty()) {
        // When the state holds null, copy is skipped and null is stored back.
        true -> _state.value = _state.value?.copy(sendButtonEnabled = false)
        false -> _state.value = _state.value?.copy(sendButtonEnabled = true)
      }
    }
  }
}
