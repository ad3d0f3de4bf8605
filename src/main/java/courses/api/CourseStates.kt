package courses.api

import org.dalririx.courses_core.domain.entities.Course

/** The course as the basic landing query gives it (see CourseRepository.fetchCourseStatus). */
typealias CourseState = Course

/** The course as the course-detail query gives it (see CourseRepository.fetchCourseSummary). */
typealias CourseSummary = Course
