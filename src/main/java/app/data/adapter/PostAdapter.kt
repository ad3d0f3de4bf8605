package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import post.Post.IdUserRef
import post.Post.PostFirstItem
import post.Post.PostLatestVotes
import post.Post.PostMeta
import post.Post.UserInfo

object PostAdapter : a_2<Post> {
    /**
     * Branches 0..14 below follow this list position by position. Inserting or reordering a name
     * without moving its branch puts values into the wrong property.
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
    fun fromJson(reader: d_2, customScalarAdapters: y_2): Post {
        // Each property starts null and stays null when its key is absent, so all fifteen Post
        // arguments can be null.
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

        // Keys are matched by their position in FIELD_NAMES, not by input order. The loop stops at
        // the first index outside 0..14.
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> title = c_2.e.a(reader, customScalarAdapters)
                2 -> language = c_2.e.a(reader, customScalarAdapters)
                3 -> votedByUser = c_2.h.a(reader, customScalarAdapters)
                4 -> user = c_2.a(c_2.b(UserAdapter, false)).a(reader, customScalarAdapters)
                5 -> accumulatedVotesCount = c_2.g.a(reader, customScalarAdapters)
                6 -> publishedPostsCount = c_2.g.a(reader, customScalarAdapters)
                7 -> isPractice = c_2.h.a(reader, customScalarAdapters)
                8 -> practiceNumber = c_2.e.a(reader, customScalarAdapters)
                9 -> latestPost = c_2.a(c_2.b(PostMetaAdapter, false)).a(reader, customScalarAdapters)
                10 -> createdAt = c_2.g.a(reader, customScalarAdapters)
                11 -> firstDisplayableContentItem =
                    c_2.a(c_2.b(ContentItemAdapter, false)).a(reader, customScalarAdapters)
                // Each list entry is decoded with IdUserAdapter, and the element type allows null
                // entries.
                12 -> latestVotes =
                    F1.d_2.g(c_2.b(IdUserAdapter, false), reader, customScalarAdapters) as List<IdUserRef?>?
                13 -> locked = c_2.h.a(reader, customScalarAdapters)
                14 -> allRelatedImages =
                    c_2.a(c_2.b(AllRelatedImagesAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are passed positionally in FIELD_NAMES order.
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
