package app.graphql.adapter3

import app.data.adapter.TopicBasicDataAdapter
import app.data.adapter.TopicContentItemAdapter
import app.data.adapter.TopicLatestPostAdapter
import app.data.adapter.TopicLatestVoteAdapter
import app.data.adapter.TopicUserAdapter
import app.posts.TopicsQuery

object TopicNodeAdapter : P3.a_2<TopicsQuery.Node> {
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    /**
     * Reads __typename first, then hands the same object to TopicBasicDataAdapter, so both parts
     * come from one object.
     */
    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): TopicsQuery.Node {
        var typename: String? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> typename = P3.c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment fields are read from the same object
        reader.t()

        val topicBasicData = TopicBasicDataAdapter.read(reader, customScalarAdapters)

        // typename is required, so this throws NullPointerException if __typename was never read.
        return TopicsQuery.Node(typename!!, topicBasicData)
    }

    /**
     * The written object holds __typename plus fourteen fragment keys, with no nested wrapper for
     * topicBasicData.
     */
    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: TopicsQuery.Node) {
        writer.V0("__typename")
        P3.c_2.a.b(writer, customScalarAdapters, value.__typename)

        // Fragment fields are written into the same object
        val topicBasicData = value.topicBasicData
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, topicBasicData.id)
        writer.V0("title")
        P3.c_2.e.b(writer, customScalarAdapters, topicBasicData.title)
        writer.V0("language")
        P3.c_2.e.b(writer, customScalarAdapters, topicBasicData.language)
        writer.V0("votedByUser")
        P3.c_2.h.b(writer, customScalarAdapters, topicBasicData.votedByUser)
        writer.V0("user")
        P3.c_2.a(P3.c_2.b(TopicUserAdapter, false)).b(writer, customScalarAdapters, topicBasicData.user)
        writer.V0("accumulatedVotesCount")
        P3.c_2.g.b(writer, customScalarAdapters, topicBasicData.accumulatedVotesCount)
        writer.V0("publishedPostsCount")
        P3.c_2.g.b(writer, customScalarAdapters, topicBasicData.publishedPostsCount)
        writer.V0("isPractice")
        P3.c_2.h.b(writer, customScalarAdapters, topicBasicData.isPractice)
        // practiceNumber is written with P3.c_2.e like id and title, not with the P3.c_2.g used
        // for the counts.
        writer.V0("practiceNumber")
        P3.c_2.e.b(writer, customScalarAdapters, topicBasicData.practiceNumber)
        writer.V0("latestPost")
        P3.c_2.a(P3.c_2.b(TopicLatestPostAdapter, false)).b(writer, customScalarAdapters, topicBasicData.latestPost)
        writer.V0("createdAt")
        P3.c_2.g.b(writer, customScalarAdapters, topicBasicData.createdAt)
        writer.V0("firstDisplayableContentItem")
        P3.c_2.a(P3.c_2.b(TopicContentItemAdapter, false)).b(writer, customScalarAdapters, topicBasicData.firstDisplayableContentItem)
        // latestVotes goes through I7.a_2.d, the same list wrapper the other adapters use for list
        // fields in b.
        writer.V0("latestVotes")
        I7.a_2.d(P3.c_2.b(TopicLatestVoteAdapter, false)).b(writer, customScalarAdapters, topicBasicData.latestVotes)
        writer.V0("locked")
        P3.c_2.h.b(writer, customScalarAdapters, topicBasicData.locked)
    }
}
