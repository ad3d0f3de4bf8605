/*
 * Declares a NewCourseRealm store that adds nothing to NewCourseRepository's members.
 */
package app.persistence.sync

import data.NewCourseRepository
import org.dalririx.persistence.persistence.entities.NewCourseRealm

class NewCourseStore : NewCourseRepository<NewCourseRealm>
