package mapping

import app.locale.LocaleProvider
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.persistence.persistence.entities.CourseRealm

/** A stored course row as a Course, its texts in the given locale's language. */
object CourseRealmMapper {
    fun invoke(realm: CourseRealm, locale: LocaleProvider): Course = app.course.mapping2.CourseRealmMapper.instance(realm, locale)
}
