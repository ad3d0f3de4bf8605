/*
 * Reads and writes TopicFullDataQuery.Topic2, which pairs a __typename with fragment data held in
 * topicFullData. fromJson first scans the object for __typename, then rewinds to the start of the
 * same object and lets PostAdapter parse the fragment's fields from there, so it depends on the
 * reader supporting rewind. toJson writes __typename and then every fragment field flat in the
 * same object, by hand rather than through PostAdapter. A field added to the fragment must
 * therefore be added here too.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter.AllRelatedImagesAdapter
import app.data.adapter.ContentItemAdapter
import app.data.adapter.IdUserAdapter
import app.data.adapter.PostAdapter
import app.data.adapter.PostMetaAdapter
import app.data.adapter.UserAdapter
import app.graphql.util.ListWriters as ObjectListAdapter
import app.posts.TopicFullDataQuery

object PostAdapter2 : Adapter<TopicFullDataQuery.Topic2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicFullDataQuery.Topic2 {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is the non-null variant because __typename is required; if the
                // name never appears, the variable stays null and the !! below throws
                // NullPointerException.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // Moves back to the first name of the current object so that PostAdapter sees every field,
        // including the ones this loop read or passed over.
        reader.rewind()
        // the fragment's fields are parsed from the same reader
        val _v = PostAdapter.fromJson(reader, customScalarAdapters)
        return TopicFullDataQuery.Topic2(
            __typename = __typename!!,
            topicFullData = _v
        )

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicFullDataQuery.Topic2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // the fragment's fields are written inline
        val _v = value.topicFullData
        val builtInFields = PostAdapter.FIELD_NAMES
        // The names follow one fixed order, and each null value is written as a JSON null rather
        // than left out, so every name appears in the output.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, _v.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, _v.title)
        writer.name("language")
        NullableStringAdapter.toJson(writer, customScalarAdapters, _v.language)
        writer.name("votedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, _v.votedByUser)
        writer.name("user")
        UserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, _v.user)
        writer.name("accumulatedVotesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, _v.accumulatedVotesCount)
        writer.name("publishedPostsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, _v.publishedPostsCount)
        writer.name("isPractice")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, _v.isPractice)
        writer.name("practiceNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, _v.practiceNumber)
        writer.name("latestPost")
        PostMetaAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, _v.latestPost)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, _v.createdAt)
        writer.name("firstDisplayableContentItem")
        ContentItemAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, _v.firstDisplayableContentItem)
        writer.name("latestVotes")
        // latestVotes elements go through IdUserAdapter with obj only and no nullable wrapper,
        // unlike the single objects around them.
        ObjectListAdapter.of(IdUserAdapter.obj(false))
            .toJson(writer, customScalarAdapters, _v.latestVotes)
        writer.name("locked")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, _v.locked)
        writer.name("allRelatedImages")
        AllRelatedImagesAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, _v.allRelatedImages)
    }
}
