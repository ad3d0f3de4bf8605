package app.callbacks

import org.dalririx.courses_core.domain.entities.Course

/** The course with its access set to [hasAccess] (the user's access to it). */
internal fun Course.copy(hasAccess: Boolean): Course = copy(userAccess = hasAccess)
