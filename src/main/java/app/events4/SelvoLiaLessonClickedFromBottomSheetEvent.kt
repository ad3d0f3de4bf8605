/*
 * A SelvoLiaEvent holding lesson text, course, lesson and category ids, a basic flag, and progress
 * as both an Int and a Double.
 */
package app.events4

data class SelvoLiaLessonClickedFromBottomSheetEvent(
        val title: String,
        val body: String,
        val courseId: Int,
        val lessonId: Int,
        val categoryId: Int,
        val isBasic: Boolean,
        val progress: Int,
        val percentProgress: Double
) : SelvoLiaEvent() {


}
