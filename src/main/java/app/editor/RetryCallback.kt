package app.editor

import org.dalririx.community.presentation.view.EditorDialog

/** The confirmation dialog's start button: the editor's post is published. */
class RetryCallback(private val dialog: EditorDialog) : () -> Unit {
    override fun invoke() = dialog.publish()
}
