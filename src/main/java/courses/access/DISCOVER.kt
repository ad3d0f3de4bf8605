/*
 * Entry source named discover, a separate object from the nested EntrySource.DISCOVER.
 */
package courses.access

object DISCOVER : EntrySource("discover")
