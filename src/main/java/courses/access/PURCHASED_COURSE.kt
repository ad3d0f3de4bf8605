/*
 * Entry source named purchased_course, distinct from the nested EntrySource.PURCHASED_COURSE
 * object.
 */
package courses.access

object PURCHASED_COURSE : EntrySource("purchased_course")
