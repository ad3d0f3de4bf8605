package downloadtracking

import lessonevents.LessonEvent

/** The properties a lesson event is tracked with, the keys the lesson download events use. */
object LessonEventParams {
    fun from(event: LessonEvent): Array<Pair<String, Any?>> = arrayOf(
        "course_id" to event.courseId,
        "lesson_id" to event.lessonId,
        "category_id" to event.categoryId,
        "course_type" to event.courseType
    )
}
