/*
 * Converts a latestPost object with id, user and createdAt into
 * TopicLikeAndCommentDataQuery.LatestPost2 and back; TopicAdapter uses it for its latestPost
 * field. fromJson assigns each value by the index selectName returns and leaves the loop on any
 * other result, so absent names stay null and repeated ones keep their last value. The nested user
 * goes through UserAdapter2, wrapped by obj and nullable. toJson writes the three names in list
 * order.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.posts.TopicLikeAndCommentDataQuery

object LatestPostAdapter : Adapter<TopicLikeAndCommentDataQuery.LatestPost2> {
    /**
     * Positions here decide the branches below (0 is id, 1 is user, 2 is createdAt), so reordering
     * the list alone would store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("id", "user", "createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicLikeAndCommentDataQuery.LatestPost2 {
        var id: String? = null
        var user: TopicLikeAndCommentDataQuery.User2? = null
        var createdAt: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    user = UserAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }
                2 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TopicLikeAndCommentDataQuery.LatestPost2(
            id = id,
            user = user,
            createdAt = createdAt
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicLikeAndCommentDataQuery.LatestPost2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("user")
        UserAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
}
