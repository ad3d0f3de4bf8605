/*
 * Converts a topic node (TopicsQuery.Node) whose data is split into a __typename and a fragment
 * object, topicBasicData. Reading takes two passes over the same JSON object: first the typename,
 * then, after rewinding, the whole object again through TopicBasicDataAdapter. Writing is done
 * inline instead of through that adapter. After the typename, each fragment field is written with
 * its own scalar or nested adapter, using the aliased adapters from app.data.adapter for nested
 * values.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.list
import app.data.adapter.TopicBasicDataAdapter
import app.data.adapter.FirstDisplayableContentItemAdapter as TopicContentItemAdapter
import app.data.adapter.LatestPostAdapter as TopicLatestPostAdapter
import app.data.adapter.LatestVoteAdapter as TopicLatestVoteAdapter
import app.data.adapter.UserDetailsAdapter as TopicUserAdapter
import app.posts.TopicsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TopicNodeAdapter : Adapter<TopicsQuery.Node> {
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    /**
     * The reader must support rewind, which is why TopicEdgeAdapter wraps this adapter with
     * obj(true) to buffer the object first.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicsQuery.Node {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is the non-null variant, so __typename is treated as required; if
                // the key is absent, typename stays null and the !! below throws
                // NullPointerException.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment fields are read from the same object
        reader.rewind()

        // After the rewind, TopicBasicDataAdapter starts again from the first key of the object,
        // so it can read any field regardless of where __typename appeared.
        val topicBasicData = TopicBasicDataAdapter.fromJson(reader, customScalarAdapters)

        return TopicsQuery.Node(typename!!, topicBasicData)
    }

    /**
     * The typename and the fragment fields go into one flat JSON object; the enclosing braces come
     * from the obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicsQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields are written into the same object
        val topicBasicData = value.topicBasicData
        // Each fragment field is written explicitly, so a field added to the fragment model is not
        // serialized until a matching name and adapter call are added here.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, topicBasicData.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, topicBasicData.title)
        writer.name("language")
        NullableStringAdapter.toJson(writer, customScalarAdapters, topicBasicData.language)
        writer.name("votedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, topicBasicData.votedByUser)
        writer.name("user")
        TopicUserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, topicBasicData.user)
        writer.name("accumulatedVotesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, topicBasicData.accumulatedVotesCount)
        writer.name("publishedPostsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, topicBasicData.publishedPostsCount)
        writer.name("isPractice")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, topicBasicData.isPractice)
        // practiceNumber is written with NullableStringAdapter like id and title, not with the NullableIntAdapter used
        // for the counts.
        writer.name("practiceNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, topicBasicData.practiceNumber)
        writer.name("latestPost")
        TopicLatestPostAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, topicBasicData.latestPost)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, topicBasicData.createdAt)
        writer.name("firstDisplayableContentItem")
        TopicContentItemAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, topicBasicData.firstDisplayableContentItem)
        // latestVotes goes through nullable().list().nullable(), the same list wrapper the other adapters use for list
        // fields in b.
        writer.name("latestVotes")
        TopicLatestVoteAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, topicBasicData.latestVotes)
        writer.name("locked")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, topicBasicData.locked)
    }
}
