package app.courses.adapters

import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.Courses
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.WishlistNode

/**
 * Reads and writes a wishlist node. Absent keys leave the matching constructor argument null.
 */
internal object CourseListAdapter2 : P3.a_2<WishlistNode> {
	/**
	 * Read branches 0 to 5 depend on this order. The key "public" is stored in isPublic.
	 */
	private val RESPONSE_NAMES = listOf("id", "title", "public", "coursesCount", "courseIncluded",
			"courses")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): WishlistNode {
		var id: String? = null

		var title: String? = null

		var isPublic: Boolean? = null

		var coursesCount: Int? = null

		var courseIncluded: Boolean? = null

		var courses: Courses? = null

		// A later duplicate key overwrites an earlier one. Any other result stops reading.
		loop@ while(true) {
			when(reader.I0(RESPONSE_NAMES)) {
				0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
				1 -> title = P3.c_2.e.a(reader, customScalarAdapters)
				2 -> isPublic = P3.c_2.h.a(reader, customScalarAdapters)
				3 -> coursesCount = P3.c_2.g.a(reader, customScalarAdapters)
				4 -> courseIncluded = P3.c_2.h.a(reader, customScalarAdapters)
				5 -> courses = P3.c_2.a(P3.c_2.b(CourseListEdgesAdapter, false)).a(reader, customScalarAdapters)

				else -> {
					break@loop
				}
			}
		}

		return WishlistNode(
				id,
				title,
				isPublic,
				coursesCount,
				courseIncluded,
				courses)
	}

	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: WishlistNode) = with(writer) {
		V0("id")
		P3.c_2.e.b(writer, customScalarAdapters, value.id)

		V0("title")
		P3.c_2.e.b(writer, customScalarAdapters, value.title)

		// The key stays "public" to match RESPONSE_NAMES, not the property name isPublic.
		V0("public")
		P3.c_2.h.b(writer, customScalarAdapters, value.isPublic)

		V0("coursesCount")
		P3.c_2.g.b(writer, customScalarAdapters, value.coursesCount)

		V0("courseIncluded")
		P3.c_2.h.b(writer, customScalarAdapters, value.courseIncluded)

		V0("courses")
		P3.c_2.a(P3.c_2.b(CourseListEdgesAdapter, false)).b(writer, customScalarAdapters, value.courses)
	}
}
