/*
 * Converts the page info of the user courses lists connection between JSON and
 * GetUserCoursesListsQuery.PageInfo; CoursesConnectionAdapter reads it as a required object. The
 * two cursors are optional strings, while both page flags must be present and non-null. toJson
 * writes all four keys in list order.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetUserCoursesListsQuery

internal object PageInfoAdapter : Adapter<GetUserCoursesListsQuery.PageInfo> {

    /**
     * fromJson's branch numbers are these positions, so "hasNextPage", for example, selects index
     * 3.
     */
    val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCoursesListsQuery.PageInfo {
        var _endCursor: String? = null
        var _startCursor: String? = null
        var _hasPreviousPage: Boolean? = null
        var _hasNextPage: Boolean? = null
        while (true) {
            // selectName skips other keys and returns -1 at the end of the object; a repeated key
            // keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The page flags use BooleanAdapter, not the NullableBooleanAdapter used for other booleans in these
                // adapters.
                2 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing flag leaves its local null and the !! throws NullPointerException, so
        // {"hasNextPage":true} alone fails, while missing cursors simply stay null.
        return GetUserCoursesListsQuery.PageInfo(
            endCursor = _endCursor,
            startCursor = _startCursor,
            hasPreviousPage = _hasPreviousPage!!,
            hasNextPage = _hasNextPage!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCoursesListsQuery.PageInfo) {
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("startCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name("hasPreviousPage")
        // Flags are written as plain booleans, while cursors may be written as null.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
