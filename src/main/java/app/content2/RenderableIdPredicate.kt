/*
 * Matches CourseItem rows by their Int id field rather than itemId. Every other Labeled type
 * yields false.
 */
package app.content2

import app.aldaren.CourseItem
import app.paging.Labeled

class RenderableIdPredicate(private val id: Int) : (Labeled) -> Boolean {
    override fun invoke(rows: Labeled) = when (rows) {
        is CourseItem -> rows.id == id
        else -> false
    }
}
