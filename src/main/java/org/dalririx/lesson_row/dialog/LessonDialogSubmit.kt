/*
 * Sends the course id, the lesson id and the current unitIndex, lessonIndex, progress and
 * completed values to listener.onSubmit. None of them is read when there is no listener.
 */
package org.dalririx.lesson_row.dialog

internal class LessonDialogSubmit(private val dialog: LessonBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        dialog.listener?.onSubmit(
            dialog.getCourseId(),
            dialog.getLessonId(),
            dialog.unitIndex.value,
            dialog.lessonIndex.value,
            dialog.progress.value,
            dialog.completed.value
        )
    }
}
