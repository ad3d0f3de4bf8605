/*
 * Converts a course node of GetWishlistsByUserIdIncludingCourseQuery between JSON and CourseNode.
 * Scalar fields use Apollo's nullable built-in adapters. The two cover objects go to separate
 * adapters, CourseListCoverAdapter for cover and CourseCoverAdapter for loggedHomeCover, each
 * behind obj(false) and nullable(). toJson writes the six keys in the same order as
 * RESPONSE_NAMES.
 */
package app.courses.adapters

import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.Cover
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.CourseNode
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.LoggedHomeCover
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CourseSummaryAdapter : Adapter<CourseNode> {
	/**
	 * The when branches in fromJson depend on these positions; for example index 2 is cover and
	 * index 4 is loggedHomeCover, so the two cover adapters must stay on the matching indexes when
	 * this list changes.
	 */
	private val RESPONSE_NAMES = listOf("id", "title", "cover", "coverColor", "loggedHomeCover", "purchasedByUser")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseNode {
		var id: String? = null
		var title: String? = null
		var cover: Cover? = null
		var coverColor: String? = null
		var loggedHomeCover: LoggedHomeCover? = null
		var purchasedByUser: Boolean? = null

		loop@ while(true) {
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				// cover and loggedHomeCover are different model types, Cover and LoggedHomeCover,
				// so each needs its own adapter and they cannot be interchanged.
				2 -> cover = CourseListCoverAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				3 -> coverColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				4 -> loggedHomeCover = CourseCoverAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				5 -> purchasedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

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
	 * Every key is written even when its value is null, so a value written here and read back
	 * keeps all six names present.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseNode) {
		writer.name("id")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

		writer.name("title")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
		writer.name("cover")
		CourseListCoverAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
		writer.name("coverColor")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
		writer.name("loggedHomeCover")
		CourseCoverAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.loggedHomeCover)
		writer.name("purchasedByUser")
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.purchasedByUser)
	}
}
