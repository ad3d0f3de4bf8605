/*
 * When the dialog has a listener, reads the course id, lesson id, completed and lessonIndex at
 * call time and passes them to onUpdate in that order. unitIndex and progress are not sent.
 */
package org.dalririx.lesson_row.dialog

internal class LessonDialogUpdate(private val dialog: LessonBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        dialog.getLessonId()
        dialog.listener?.let { listener ->
            val courseId = dialog.getCourseId()
            val lessonId = dialog.getLessonId()
            val lessonIndex = dialog.lessonIndex.value
            listener.onUpdate(
                courseId,
                lessonId,
                dialog.completed.value,
                lessonIndex
            )
        }
    }
}
