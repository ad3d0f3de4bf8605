/*
 * Builds a full TopicFullData value from one JSON object by reading fifteen named fields. Scalars
 * go through the nullable string, boolean and int adapters. Nested objects are handed to
 * UserAdapter, PostMetaAdapter, ContentItemAdapter and AllRelatedImagesAdapter, each wrapped as
 * obj(false).nullable(), so every sub-adapter reads inside its own braces and a JSON null yields
 * null. latestVotes is a list whose elements go through IdUserAdapter. The object defines only
 * fromJson, exposed as a static method for Java callers.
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
import app.data.adapter.TopicFullData.LatestVote as IdUserRef
import app.data.adapter.TopicFullData.AllRelatedImages as PostFirstItem
import app.data.adapter.TopicFullData.FirstDisplayableContentItem as PostLatestVotes
import app.data.adapter.TopicFullData.LatestPost as PostMeta
import app.data.adapter.TopicFullData.User as UserInfo
import app.data.adapter.TopicFullData as Post

object PostAdapter {
    /**
     * selectName returns the index of the matched name in this list, and branches 0 to 14 in
     * fromJson depend on this exact order.
     */
    @JvmField
    val FIELD_NAMES = listOf(
        "id",
        "title",
        "language",
        "votedByUser",
        "user",
        "accumulatedVotesCount",
        "publishedPostsCount",
        "isPractice",
        "practiceNumber",
        "latestPost",
        "createdAt",
        "firstDisplayableContentItem",
        "latestVotes",
        "locked",
        "allRelatedImages"
    )

    @JvmStatic
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Post {
        // Every field starts as null and stays null when its key is missing, so the built Post can
        // hold any mix of null fields. A key seen twice keeps its last value.
        var id: String? = null
        var title: String? = null
        var language: String? = null
        var votedByUser: Boolean? = null
        var user: UserInfo? = null
        var accumulatedVotesCount: Int? = null
        var publishedPostsCount: Int? = null
        var isPractice: Boolean? = null
        var practiceNumber: String? = null
        var latestPost: PostMeta? = null
        var createdAt: Int? = null
        var firstDisplayableContentItem: PostLatestVotes? = null
        var latestVotes: List<IdUserRef?>? = null
        var locked: Boolean? = null
        var allRelatedImages: PostFirstItem? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> votedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> user = UserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                5 -> accumulatedVotesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> publishedPostsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> isPractice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> practiceNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> latestPost = PostMetaAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                10 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> firstDisplayableContentItem =
                    ContentItemAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // There are two null layers here: the whole list may be null, and so may each
                // element. For example, [null, {"id":"v1"}] yields a two-item list holding null
                // and an IdUserRef with id "v1" and user null.
                12 -> latestVotes =
                    IdUserAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<IdUserRef?>?
                13 -> locked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                14 -> allRelatedImages =
                    AllRelatedImagesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are positional, so this order must match the Post constructor's
        // parameters.
        return Post(
            id,
            title,
            language,
            votedByUser,
            user,
            accumulatedVotesCount,
            publishedPostsCount,
            isPractice,
            practiceNumber,
            latestPost,
            createdAt,
            firstDisplayableContentItem,
            latestVotes,
            locked,
            allRelatedImages
        )
    }
}
