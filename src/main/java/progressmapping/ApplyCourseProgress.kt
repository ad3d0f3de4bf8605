package progressmapping

import app.courses.ui.GetSelvoLia
import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.courses_core.domain.entities.Course

/** The courses, with [progress] merged into the course it belongs to; the others stay as they are. */
fun ApplyCourseProgress(courses: List<Course>, progress: CourseProgress): List<Course> =
    courses.map { course ->
        if (course.id == progress.courseId) GetSelvoLia.mergeProgress(course, progress) ?: course else course
    }
