/*
 * Maps a vote user's JSON object, with id and avatarImgproxyUrl, to
 * TopicLikeAndCommentDataQuery.LatestVoteUser and back. fromJson reads names through selectName
 * until it gets a result other than 0 or 1. It keeps the last value seen for each field and null
 * for absent ones. toJson always writes both names in a fixed order. LatestVotesAdapter uses this
 * adapter, wrapped by obj and nullable, for its user field.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.util.ListWriters as ScalarListAdapter
import app.adapters.ListAdapters
import app.posts.TopicLikeAndCommentDataQuery

object AvatarAdapter : Adapter<TopicLikeAndCommentDataQuery.LatestVoteUser> {
    val RESPONSE_NAMES = listOf("id", "avatarImgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicLikeAndCommentDataQuery.LatestVoteUser {
        var id: String? = null
        // Held as List<Any?>? while reading. The later cast to List<String>? is unchecked under
        // erasure, so the element type rests on readList returning what StringAdapter produced.
        var avatarImgproxyUrl: List<Any?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    avatarImgproxyUrl = ListAdapters.readList(
                            StringAdapter,
                            reader,
                            customScalarAdapters
                        ) as List<Any?>?
                }
                else -> break@loop
            }
        }

        return TopicLikeAndCommentDataQuery.LatestVoteUser(
            id = id,
            avatarImgproxyUrl = avatarImgproxyUrl as List<String>?
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicLikeAndCommentDataQuery.LatestVoteUser) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("avatarImgproxyUrl")
        // The write goes through ScalarListAdapter while the read uses ListAdapters.readList. Both
        // take StringAdapter, so a changed element adapter must change in both places.
        ScalarListAdapter.of(StringAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)


    }
}
