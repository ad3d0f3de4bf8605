/*
 * Converts the PageInfo of GetWishlistsByUserIdIncludingCourseQuery, holding the paging cursors
 * and page flags. The two cursors are nullable strings. hasPreviousPage and hasNextPage use the
 * non-null BooleanAdapter and must both be present for fromJson to return.
 */
package app.courses.adapters

import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.PageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageInfoAdapter2 : Adapter<PageInfo> {
	private val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
		var endCursor: String? = null
		var startCursor: String? = null
		var hasPreviousPage: Boolean? = null
		var hasNextPage: Boolean? = null

		loop@ while(true) {
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				1 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				// BooleanAdapter reads a plain boolean and does not map JSON null to null the way
				// NullableBooleanAdapter does for other fields.
				2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
				3 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)

				else -> break@loop
			}
		}

		// The !! assertions turn an absent hasPreviousPage or hasNextPage into a
		// NullPointerException; for example an object with only the two cursors fails here instead
		// of producing a PageInfo.
		return PageInfo(
				endCursor,
				startCursor,
				hasPreviousPage!!,
				hasNextPage!!)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
		writer.name("endCursor")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
		writer.name("startCursor")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
		writer.name("hasPreviousPage")
		BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
		writer.name("hasNextPage")
		BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
	}
}
