/*
 * Converts the user object of a latest post, with id, fullNameOrPermalink and permalink as
 * nullable strings, into TopicLikeAndCommentDataQuery.User2 and back; LatestPostAdapter calls it
 * for its user field. fromJson stores each value by the index selectName returns and ends on any
 * other result, so a missing name leaves its field null and a repeated one keeps the last value.
 * toJson writes all three names in list order, with JSON null for null values.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.posts.TopicLikeAndCommentDataQuery

object UserAdapter2 : Adapter<TopicLikeAndCommentDataQuery.User2> {
    /**
     * Reordering these names without the matching branches would put each string in the wrong
     * field, and because all three share one type, no error would show.
     */
    val RESPONSE_NAMES = listOf("id", "fullNameOrPermalink","permalink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicLikeAndCommentDataQuery.User2 {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        return TopicLikeAndCommentDataQuery.User2(
            id = id,
            fullNameOrPermalink = fullNameOrPermalink,
            permalink = permalink
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicLikeAndCommentDataQuery.User2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("permalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
    }
}
