package courses.mycourses

import org.dalririx.courses_core.domain.entities.Teacher

/** The teacher's full name, or the permalink when none is given, in the call form the course rows use. */
fun Teacher.getFullNameOrPermalink(): String? = fullNameOrPermalink
