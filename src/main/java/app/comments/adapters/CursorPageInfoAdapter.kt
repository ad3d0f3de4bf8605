/*
 * Converts the page info of UserProjectsQuery, which holds a cursor and a required flag. fromJson
 * reads the names in any order, and toJson writes them in list order.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.comment.UserProjectsQuery

object CursorPageInfoAdapter : Adapter<UserProjectsQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProjectsQuery.PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                // BooleanAdapter is the non-null adapter, so hasNextPage is read as a plain JSON
                // boolean.
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?

                else -> break
            }
        }
        // For {"endCursor": "abc", "hasNextPage": true} this returns PageInfo("abc", true). If
        // hasNextPage never appeared, the !! throws NullPointerException, while a missing
        // endCursor just stays null.
        return UserProjectsQuery.PageInfo(
                endCursor = endCursor,
                hasNextPage = hasNextPage!!
        )    }

    /**
     * Only the two fields are written; the enclosing braces come from the obj() wrapper of the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProjectsQuery.PageInfo) {
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
