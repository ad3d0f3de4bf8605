/*
 * Reads and writes the page-info block of CommentsQuery, with the same four fields and rules as
 * the related-images page info: two optional cursors and two required booleans. fromJson accepts
 * the fields in any order. toJson emits them in RESPONSE_NAMES order without the enclosing braces,
 * which a surrounding object adapter must write.
 */
package app.graphql.adapter3

import app.posts.CommentsQuery.PageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PostsPageInfoAdapter : Adapter<PageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PageInfo {
        var endCursor: String? = null
        var startCursor: String? = null
        // These locals are nullable only until parsing ends; if the response never contains
        // hasPreviousPage or hasNextPage, the !! below throws a NullPointerException.
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter reads a plain boolean, so a JSON null for either flag is rejected
                // here rather than at the !! checks.
                2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return PageInfo(
                        endCursor = endCursor,
                        startCursor = startCursor,
                        hasPreviousPage = hasPreviousPage!!,
                        hasNextPage = hasNextPage!!
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageInfo
    ) {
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
