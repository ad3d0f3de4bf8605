/*
 * Matches CourseItem rows whose itemId equals the given id. Other row types, and rows with a null
 * itemId, never match.
 */
package app.content2

import app.aldaren.CourseItem
import app.paging.Labeled

class RenderableIdMatcher(private val id: Long) : (Labeled) -> Boolean {
    override fun invoke(tmp: Labeled): Boolean =
            tmp is CourseItem && tmp.itemId == id
}
