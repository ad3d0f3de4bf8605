package app.courses.adapters

import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.Cover
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.CourseNode
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.LoggedHomeCover

/**
 * Reads and writes a course node inside a wishlist. Any field whose key never arrives stays null
 * in the built CourseNode.
 */
internal object CourseSummaryAdapter : P3.a_2<CourseNode> {
	/**
	 * The read branches use positions in this list, so reordering it without renumbering the
	 * branches sends values to the wrong fields.
	 */
	private val RESPONSE_NAMES = listOf("id", "title", "cover", "coverColor", "loggedHomeCover", "purchasedByUser")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): CourseNode {
		var id: String? = null
		var title: String? = null
		var cover: Cover? = null
		var coverColor: String? = null
		var loggedHomeCover: LoggedHomeCover? = null
		var purchasedByUser: Boolean? = null

		// A repeated key overwrites the earlier value. Any result other than 0 to 5 ends the loop.
		loop@ while(true) {
			when(reader.I0(RESPONSE_NAMES)) {
				0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
				1 -> title = P3.c_2.e.a(reader, customScalarAdapters)
				2 -> cover = P3.c_2.a(P3.c_2.b(CourseListCoverAdapter, false)).a(reader, customScalarAdapters)
				3 -> coverColor = P3.c_2.e.a(reader, customScalarAdapters)
				4 -> loggedHomeCover = P3.c_2.a(P3.c_2.b(CourseCoverAdapter, false)).a(reader, customScalarAdapters)
				5 -> purchasedByUser = P3.c_2.h.a(reader, customScalarAdapters)

				else -> break@loop
			}
		}

		return CourseNode(
				id,
				title,
				cover,
				coverColor,
				loggedHomeCover,
				purchasedByUser)
	}

	/**
	 * Writes all six keys in a fixed order, null values included.
	 */
	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: CourseNode) {
		writer.V0("id")
		P3.c_2.e.b(writer, customScalarAdapters, value.id)

		writer.V0("title")
		P3.c_2.e.b(writer, customScalarAdapters, value.title)
		writer.V0("cover")
		P3.c_2.a(P3.c_2.b(CourseListCoverAdapter, false)).b(writer, customScalarAdapters, value.cover)
		writer.V0("coverColor")
		P3.c_2.e.b(writer, customScalarAdapters, value.coverColor)
		writer.V0("loggedHomeCover")
		P3.c_2.a(P3.c_2.b(CourseCoverAdapter, false)).b(writer, customScalarAdapters, value.loggedHomeCover)
		writer.V0("purchasedByUser")
		P3.c_2.h.b(writer, customScalarAdapters, value.purchasedByUser)
	}
}
