/*
 * The bottom-sheet click event without text or category, where firstLessonOpen defaults to false.
 */
package app.events4

data class SelvoLiaLessonPlayEvent(
        val courseId: Int,
        val lessonId: Int,
        val isBasic: Boolean,
        val progress: Int,
        val percentProgress: Double,
        val firstLessonOpen: Boolean = false
) : SelvoLiaEvent() {


}
