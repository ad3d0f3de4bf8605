package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2

/**
 * Branch numbers 0..13 are the field positions in RESPONSE_NAMES. Fields the response lacks stay
 * null in the result.
 */
object TopicBasicDataAdapter : a_2<TopicBasicData> {
    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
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

        // Any result outside 0..13 ends the loop, so the object holds whatever was read before
        // that point.
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> title = c_2.e.a(reader, customScalarAdapters)
                2 -> language = c_2.e.a(reader, customScalarAdapters)
                3 -> votedByUser = c_2.h.a(reader, customScalarAdapters)
                // Nested objects each go through their own adapter: UserDetailsAdapter,
                // LatestPostAdapter and FirstDisplayableContentItemAdapter.
                4 -> user = c_2.a(c_2.b(UserDetailsAdapter, false)).a(reader, customScalarAdapters)
                5 -> accumulatedVotesCount = c_2.g.a(reader, customScalarAdapters)
                6 -> publishedPostsCount = c_2.g.a(reader, customScalarAdapters)
                7 -> isPractice = c_2.h.a(reader, customScalarAdapters)
                8 -> practiceNumber = c_2.e.a(reader, customScalarAdapters)
                9 -> latestPost = c_2.a(c_2.b(LatestPostAdapter, false)).a(reader, customScalarAdapters)
                10 -> createdAt = c_2.g.a(reader, customScalarAdapters)
                11 -> firstDisplayableContentItem = c_2.a(c_2.b(FirstDisplayableContentItemAdapter, false)).a(reader, customScalarAdapters)
                // latestVotes is the only list field. Its elements are read with
                // LatestVoteAdapter, and the result is cast to the declared list type.
                12 -> latestVotes = F1.d_2.g(c_2.b(LatestVoteAdapter, false), reader, customScalarAdapters) as List<TopicBasicData.LatestVote?>?
                13 -> locked = c_2.h.a(reader, customScalarAdapters)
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
     * This holds fourteen names, one per branch. Inserting or moving a name shifts every later
     * branch number in a().
     */
    val RESPONSE_NAMES = listOf(
        "id", "title", "language", "votedByUser", "user", "accumulatedVotesCount",
        "publishedPostsCount", "isPractice", "practiceNumber", "latestPost", "createdAt",
        "firstDisplayableContentItem", "latestVotes", "locked"
    )

}
