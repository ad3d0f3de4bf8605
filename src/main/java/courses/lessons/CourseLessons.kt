/*
 * Flattens a course into one lesson list: each unit's lessons in unit order, then the final
 * project built into a Lesson, with true as its fourth argument, appended last. [lessonsMapper]
 * exposes this as a plain function.
 */
package courses.lessons

import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Lesson

object CourseLessons {
    val lessonsMapper: Function1<Course, List<Lesson>> = CourseToLessons

    // Collects the lessons of all units and appends the final project as the last lesson
    object CourseToLessons : (Course) -> List<Lesson> {
        override fun invoke(course: Course): List<Lesson> {
            val lessons = ArrayList<Lesson>()
            // A null content, unit list or unit lesson list is skipped, so a course without
            // content yields an empty list.
            course.courseContent?.units?.forEach { unit ->
                unit.lessons?.let { lessons.addAll(it) }
            }
            course.courseContent?.finalProject?.let { finalProject ->
                val lesson = Lesson(finalProject.id,finalProject.title,finalProject.body,true,finalProject.videoItem)
                lessons.add(lesson)
            }
            return lessons
        }
    }
}
