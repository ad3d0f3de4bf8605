package coursefilters

import org.dalririx.courses_core.domain.entities.Course
import session.auth.SessionManager

/**
 * Whether [course] may be promoted to the user of [session]: someone is signed in and does not own the
 * course yet.
 */
fun isEligible(course: Course, session: SessionManager): Boolean =
    session.getAccessToken().isNotEmpty() && course.purchasedByUser != true
