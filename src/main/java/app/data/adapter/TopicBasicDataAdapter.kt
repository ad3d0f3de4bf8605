/*
 * Builds a TopicBasicData from a JSON reader and only reads; unlike the other adapters, it
 * declares no toJson and does not implement Adapter. It calls selectName without opening an
 * object, so the caller must already have entered the topic object. Scalars are read directly with
 * the nullable string, int and boolean adapters. user, latestPost, firstDisplayableContentItem and
 * latestVotes go to their own adapters, wrapped with obj(false) and nullable(). Every field begins
 * as null and is set only when its name is seen, so missing fields are tolerated.
 */
package app.data.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

object TopicBasicDataAdapter {
    fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicBasicData {
        var id: String? = null
        var title: String? = null
        var language: String? = null
        var votedByUser: Boolean? = null
        var user: TopicBasicData.User? = null
        var accumulatedVotesCount: Int? = null
        var publishedPostsCount: Int? = null
        var isPractice: Boolean? = null
        var practiceNumber: String? = null
        var latestPost: TopicBasicData.LatestPost? = null
        var createdAt: Int? = null
        var firstDisplayableContentItem: TopicBasicData.FirstDisplayableContentItem? = null
        var latestVotes: List<TopicBasicData.LatestVote?>? = null
        var locked: Boolean? = null

        loop@ while (true) {
            // The branch number is the name's position in RESPONSE_NAMES: "title" gives 1, and
            // "latestPost" gives 9 and goes to LatestPostAdapter. A result outside 0 to 13 ends
            // the loop, and the object is then built from whatever was read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> votedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> user = UserDetailsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                5 -> accumulatedVotesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> publishedPostsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> isPractice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> practiceNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> latestPost = LatestPostAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                10 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> firstDisplayableContentItem = FirstDisplayableContentItemAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // Four layers apply from the inside out: each element is an object read by
                // LatestVoteAdapter, each element may be null, the values form a JSON array, and
                // the whole array may be null. For example, [null, {"id":"a"}] yields a two-entry
                // list whose first entry is null.
                12 -> latestVotes = LatestVoteAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<TopicBasicData.LatestVote?>?
                13 -> locked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TopicBasicData(
            id = id,
            title = title,
            language = language,
            votedByUser = votedByUser,
            user = user,
            accumulatedVotesCount = accumulatedVotesCount,
            publishedPostsCount = publishedPostsCount,
            isPractice = isPractice,
            practiceNumber = practiceNumber,
            latestPost = latestPost,
            createdAt = createdAt,
            firstDisplayableContentItem = firstDisplayableContentItem,
            latestVotes = latestVotes,
            locked = locked
        )
    }

    /**
     * These fourteen names are indexed 0 to 13 in the order the when branches expect, so a new
     * field needs both a name here and a matching branch.
     */
    val RESPONSE_NAMES = listOf(
        "id", "title", "language", "votedByUser", "user", "accumulatedVotesCount",
        "publishedPostsCount", "isPractice", "practiceNumber", "latestPost", "createdAt",
        "firstDisplayableContentItem", "latestVotes", "locked"
    )

}
