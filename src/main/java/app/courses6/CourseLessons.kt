package app.courses6

import app.util.unboxOrZero
import apierror.ErrorMapper
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Lesson

internal class CourseLessons(
  private val errorParser: ErrorMapper
) {

  /**
   * Parameters: the parent course and the id of the lesson to look for.
   */
  data class Params(
    val parentCourse: Course?,
    val lessonId: Int
  )

  companion object {
    // The final project is looked up as one more lesson.
    @JvmStatic
    fun isLessonInCourse(course: Course, lessonId: Int): Boolean =
      course.courseContent?.units?.flatMapTo(
        ArrayList()
      ) { it.lessons.orEmpty() }
        .orEmpty()
        .toMutableList()
        .apply {
          add(
            Lesson(
              id = course.courseContent?.finalProject?.id.unboxOrZero()
            )
          )
        }.firstOrNull { it.id == lessonId } != null
  }
}
