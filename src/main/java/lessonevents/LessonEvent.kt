package lessonevents

import download.downloadType

/** A lesson's tracking event: its course, the course's type label, the lesson and its category. */
data class LessonEvent(val courseId: Int, val courseType: String, val lessonId: Int, val categoryId: Int)

/** The course type label tracked with a lesson: basic, specialization or guided project (see download.downloadType). */
object CourseTypeLabel {
    fun invoke(isBasic: Boolean, isSpecialization: Boolean, isGuidedProject: Boolean): String =
        downloadType(isBasic, isSpecialization, isGuidedProject)
}
