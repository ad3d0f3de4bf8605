/*
 * Entry source named course_landing, a separate object from the nested EntrySource.COURSE_LANDING.
 */
package courses.access

object COURSE_LANDING : EntrySource("course_landing")
