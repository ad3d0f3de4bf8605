/*
 * Converts GetProjectCommentsQuery.PageInfo, which holds two optional cursors and two required
 * paging flags. fromJson takes names in any order, ignores unknown ones and stops when selectName
 * returns -1. toJson writes all four names in list order. ConnectionAdapter wraps this adapter
 * with obj(false), which supplies the object braces.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.comment.GetProjectCommentsQuery

object PageInfoAdapter : Adapter<GetProjectCommentsQuery.PageInfo> {
    /**
     * The index of each name here is its branch number in fromJson.
     */
    val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectCommentsQuery.PageInfo {
        var endCursor: String? = null
        var startCursor: String? = null
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Only the flags use the non-null BooleanAdapter; the cursors go through
                // NullableStringAdapter and may be JSON null.
                2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                3 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                else -> break
            }
        }
        // Both flags are forced with !!, so a response lacking either one throws
        // NullPointerException. For example, {"hasNextPage": false} on its own fails on
        // hasPreviousPage.
        return GetProjectCommentsQuery.PageInfo(
                endCursor = endCursor,
                startCursor = startCursor,
                hasPreviousPage = hasPreviousPage!!,
                hasNextPage = hasNextPage!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: GetProjectCommentsQuery.PageInfo) {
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
