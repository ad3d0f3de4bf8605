package coursemappers

import app.course.mapping2.CourseRealmMapper
import app.locale.LocaleProvider
import io.realm.RealmObject
import org.dalririx.courses_core.domain.entities.Course

/** The mapping of a course stored on the device to the app's course, in the locale given with it. */
object CourseMappers {
    val realmToCourse: (RealmObject, LocaleProvider) -> Course = CourseRealmMapper.instance
}
