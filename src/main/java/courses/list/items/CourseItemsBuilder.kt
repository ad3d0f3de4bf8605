package courses.list.items

import app.content3.NavigationOrigin
import courselist.DisplayMode
import org.dalririx.courses_core.domain.entities.Course

/** Builds a course list's rows page by page. */
interface CourseItemsBuilder {

    /** The rows shown so far, [current], followed by one row per course of the new page. */
    fun build(current: List<*>, courses: List<Course>, displayMode: DisplayMode, origin: NavigationOrigin?): List<Any?>

    object Default : CourseItemsBuilder {
        override fun build(current: List<*>, courses: List<Course>, displayMode: DisplayMode, origin: NavigationOrigin?): List<Any?> =
            current + courses.map { CourseListEntry(it, displayMode, origin) }
    }
}

/** A course as a list shows it, in the list's [displayMode]; opening it is tracked under [origin]. */
data class CourseListEntry(val course: Course, val displayMode: DisplayMode, val origin: NavigationOrigin?)
