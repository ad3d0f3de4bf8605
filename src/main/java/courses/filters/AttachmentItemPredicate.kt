/*
 * Returns true only for a NoCoursesFoundRow, so labeled rows can be filtered.
 */
package courses.filters

import app.paging.Labeled
import app.search.filters.NoCoursesFoundRow

object AttachmentItemPredicate: Function1<Labeled, Boolean> {
	override fun invoke(value: Labeled): Boolean {
		return value is NoCoursesFoundRow
	}
}
