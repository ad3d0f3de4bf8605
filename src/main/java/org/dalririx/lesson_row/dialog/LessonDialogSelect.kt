/*
 * Reports the dialog's lesson id to listener.onSelect and skips the call when listener is null.
 */
package org.dalririx.lesson_row.dialog

internal class LessonDialogSelect(private val dialog: LessonBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        val lessonId = dialog.getLessonId()
        dialog.listener?.onSelect(lessonId)
    }
}
