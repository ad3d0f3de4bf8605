/*
 * Converts one wishlist node of GetWishlistsByUserIdIncludingCourseQuery between JSON and
 * WishlistNode. fromJson matches six names in any order, reading scalars with Apollo's nullable
 * built-ins and the courses connection with CourseListEdgesAdapter. toJson writes the six names
 * back in RESPONSE_NAMES order. Every model property is nullable, so a missing field simply leaves
 * its property null.
 */
package app.courses.adapters

import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.Courses
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.WishlistNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CourseListAdapter2 : Adapter<WishlistNode> {
	/**
	 * Position in this list is the branch number in fromJson; for example courseIncluded is index
	 * 4 and courses is index 5.
	 */
	private val RESPONSE_NAMES = listOf("id", "title", "public", "coursesCount", "courseIncluded",
			"courses")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WishlistNode {
		var id: String? = null

		var title: String? = null

		var isPublic: Boolean? = null

		var coursesCount: Int? = null

		var courseIncluded: Boolean? = null

		var courses: Courses? = null

		loop@ while(true) {
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				2 -> isPublic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
				3 -> coursesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
				// courseIncluded is read with the nullable Boolean adapter, so a JSON null and an
				// absent key both give null, and the model alone cannot tell those two cases
				// apart.
				4 -> courseIncluded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
				5 -> courses = CourseListEdgesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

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

	/**
	 * with(writer) lets name() be called on writer directly, while the delegated adapters still
	 * receive writer explicitly; the expression body yields the Unit of the last toJson call.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WishlistNode) = with(writer) {
		name("id")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

		name("title")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

		name("public")
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)

		name("coursesCount")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.coursesCount)

		name("courseIncluded")
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.courseIncluded)

		name("courses")
		CourseListEdgesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
	}
}
