/*
 * Converts the paging block of TopicsQuery between JSON and TopicsQuery.PageInfo: two optional
 * cursor strings and two required page flags. TopicConnectionAdapter calls it for its pageInfo
 * field without a nullable() wrapper, so a page info object is expected on every topics
 * connection.
 */
package app.graphql.adapter3

import app.posts.TopicsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter2 : Adapter<TopicsQuery.PageInfo> {
    val RESPONSE_NAMES = listOf(
        "endCursor",
        "startCursor",
        "hasPreviousPage",
        "hasNextPage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicsQuery.PageInfo {
        var endCursor: String? = null
        var startCursor: String? = null
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null

        // The two cursors may be absent and stay null. The two page flags use BooleanAdapter and are
        // both required.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! on both flags turns a missing flag into a NullPointerException. A page info of
        // {"endCursor":"c","hasNextPage":true} has no hasPreviousPage and fails here, while one
        // missing only the cursors succeeds with them null.
        return TopicsQuery.PageInfo(
            endCursor = endCursor,
            startCursor = startCursor,
            hasPreviousPage = hasPreviousPage!!,
            hasNextPage = hasNextPage!!
        )
    }

    /**
     * Writes the four fields in list order; the flags are non-null in the model, so BooleanAdapter
     * always receives a value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicsQuery.PageInfo) {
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
