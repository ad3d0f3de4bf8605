package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.data.adapter.AllRelatedImagesAdapter
import app.data.adapter.ContentItemAdapter
import app.data.adapter.IdUserAdapter
import app.data.adapter.PostAdapter
import app.data.adapter.PostMetaAdapter
import app.data.adapter.UserAdapter
import app.graphql.lists.ObjectListAdapter
import app.posts.TopicFullDataQuery

/**
 * Topic2 matches only __typename by name; all fragment fields come from PostAdapter reading the
 * same reader after the loop.
 */
object PostAdapter2 : a_2<TopicFullDataQuery.Topic2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicFullDataQuery.Topic2 {
        var __typename: String? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // A repeated __typename overwrites the earlier value, and the cast throws if the
                // result is not a String.
                0 -> __typename = c_2.a.a(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // Must stay between the loop and PostAdapter.fromJson, which continues on the same reader.
        reader.t()
        // the fragment's fields are parsed from the same reader
        val _v = PostAdapter.fromJson(reader, customScalarAdapters)
        // __typename!! throws a NullPointerException if the loop ended without reaching branch 0.
        return TopicFullDataQuery.Topic2(
            __typename = __typename!!,
            topicFullData = _v
        )

    }

    /**
     * Each name call is followed directly by its value call. The fragment fields are written flat
     * after __typename, not nested under topicFullData.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicFullDataQuery.Topic2) {
        writer.V0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)

        // the fragment's fields are written inline
        val _v = value.topicFullData
        val builtInFields = PostAdapter.FIELD_NAMES
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, _v.id)
        writer.V0("title")
        c_2.e.b(writer, customScalarAdapters, _v.title)
        writer.V0("language")
        c_2.e.b(writer, customScalarAdapters, _v.language)
        writer.V0("votedByUser")
        c_2.h.b(writer, customScalarAdapters, _v.votedByUser)
        writer.V0("user")
        c_2.a(c_2.b(UserAdapter, false)).b(writer, customScalarAdapters, _v.user)
        writer.V0("accumulatedVotesCount")
        c_2.g.b(writer, customScalarAdapters, _v.accumulatedVotesCount)
        writer.V0("publishedPostsCount")
        c_2.g.b(writer, customScalarAdapters, _v.publishedPostsCount)
        writer.V0("isPractice")
        c_2.h.b(writer, customScalarAdapters, _v.isPractice)
        writer.V0("practiceNumber")
        c_2.e.b(writer, customScalarAdapters, _v.practiceNumber)
        writer.V0("latestPost")
        c_2.a(c_2.b(PostMetaAdapter, false)).b(writer, customScalarAdapters, _v.latestPost)
        writer.V0("createdAt")
        c_2.g.b(writer, customScalarAdapters, _v.createdAt)
        writer.V0("firstDisplayableContentItem")
        c_2.a(c_2.b(ContentItemAdapter, false))
            .b(writer, customScalarAdapters, _v.firstDisplayableContentItem)
        writer.V0("latestVotes")
        ObjectListAdapter.of(c_2.b(IdUserAdapter, false))
            .b(writer, customScalarAdapters, _v.latestVotes)
        writer.V0("locked")
        c_2.h.b(writer, customScalarAdapters, _v.locked)
        writer.V0("allRelatedImages")
        c_2.a(c_2.b(AllRelatedImagesAdapter, false))
            .b(writer, customScalarAdapters, _v.allRelatedImages)
    }
}
