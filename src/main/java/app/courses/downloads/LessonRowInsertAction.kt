/*
 * When invoked, posts one SelvoLiaLessonClickedFromBottomSheetEvent to the view model's actions.
 * The event is built from the row and from the index, count and ratio given at construction.
 */
package app.courses.downloads

import app.events4.SelvoLiaLessonClickedFromBottomSheetEvent
import app.paging.Labeled
import app.util.unboxOrZero
import app.lessons.list.LessonRow

class LessonRowInsertAction(
    private val row: Labeled,
    private val viewModel: CourseDownloadsViewModel,
    private val itemIndex: Int,
    private val itemCount: Int,
    private val ratio: Double
) : Function0<Unit> {
    override operator fun invoke() {
        // Throws ClassCastException unless row is a LessonRow; a null title or description then
        // becomes an empty string.
        val lessonRow = row as LessonRow
        viewModel.actions.post(
            SelvoLiaLessonClickedFromBottomSheetEvent(
                lessonRow.lessonTitle ?: "",
                lessonRow.description ?: "",
                unboxOrZero(lessonRow.courseId),
                itemIndex,
                unboxOrZero(lessonRow.categoryId),
                viewModel.isBasicCourse(),
                itemCount,
                ratio
            )
        )
    }
}
