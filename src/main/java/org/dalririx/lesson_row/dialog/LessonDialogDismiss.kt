/*
 * Reports the dialog's lesson id to listener.onDismiss and skips the call when listener is null.
 */
package org.dalririx.lesson_row.dialog

internal class LessonDialogDismiss(private val dialog: LessonBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        val lessonId = dialog.getLessonId()
        dialog.listener?.onDismiss(lessonId)
    }
}
