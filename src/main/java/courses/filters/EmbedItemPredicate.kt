/*
 * Returns true only for a NoCoursesFoundRecommendedTitleRow, so that row can be found among
 * labeled items.
 */
package courses.filters

import app.paging.Labeled
import app.search.filters.NoCoursesFoundRecommendedTitleRow

object EmbedItemPredicate: Function1<Labeled, Boolean> {
	override fun invoke(value: Labeled): Boolean {
		return value is NoCoursesFoundRecommendedTitleRow
	}
}
