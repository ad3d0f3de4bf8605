package app.courses6

import app.util.unboxOrZero
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Lesson

class CourseLessons(
  private val errorParser: ErrorMapper
) {

  /**
   * Parameters: the parent course and the id of the lesson to look for.
   */
  data class Params(
    val parentCourse: Course?,
    val lessonId: Int
  ) {
    /** The parent course, under the name the course player's view model reads it by. */
    val course: Course? get() = parentCourse

    companion object {
      /** Params under the names the course player's view model passes. */
      operator fun invoke(course: Course?, lessonId: Int): Params = Params(parentCourse = course, lessonId = lessonId)
    }
  }

  /** Where the lookups' results are delivered: the main thread. */
  val schedulers: Scheduler = AndroidSchedulers.mainThread()

  companion object {
    // The final project is looked up as one more lesson.
    /** The same lookup, under the name the course player's view model calls it by. */
    @JvmStatic
    fun containsLesson(course: Course, lessonId: Int): Boolean = isLessonInCourse(course, lessonId)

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
