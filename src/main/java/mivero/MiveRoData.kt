package mivero

import org.dalririx.courses_core.domain.entities.Course

/** The course that the landing screen shows in its preview. */
data class MiveRoData(val course: Course)
