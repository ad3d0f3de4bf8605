package mappers

import app.course.mapping2.CourseRealmMappers
import app.course.mapping2.RealmMappers
import data.ListMapper
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.NewCourse
import org.dalririx.persistence.persistence.entities.CourseRealm

/** New courses as the Realm rows the course store keeps: RealmMappers' course mapper. */
fun courseRealmMapper(newCourses: List<NewCourse>): List<CourseRealm> = RealmMappers.courseRealmMapper(newCourses)

/**
 * [course] as its Realm row, its categories read from the category store [categories], which is
 * queried by category id.
 */
@Suppress("UNCHECKED_CAST")
fun courseToRealm(course: Course, categories: ListMapper<*>): CourseRealm =
    CourseRealmMappers.courseToRealm(course, categories as ListMapper<Int>)
