package courses.filters

import app.aldaren.CourseItem
import app.paging.Labeled

/**
 * Returns true only for CourseItem rows among labeled list items.
 */
object ExtraItemPredicate: Function1<Labeled, Boolean> {
	override fun invoke(value: Labeled): Boolean {
		return value is CourseItem
	}
}
