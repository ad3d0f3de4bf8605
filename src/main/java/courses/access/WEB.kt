/*
 * Entry source named web; EntrySource declares no nested counterpart for it.
 */
package courses.access

object WEB : EntrySource("web")
