package adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.links.GetPostLinkInfoQuery.ContentItem
import app.links.GetPostLinkInfoQuery.Post
import app.links.GetPostLinkInfoQuery.User
import collection.CollectionAdapters
import nullable.NullableAdapters

internal object PostDetailsAdapter : a_2<Post> {
    /**
     * Branch indices in a() follow this order; keep the two aligned when adding fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "votedByUser", "votesCount", "postsCount", "createdAt", "contentItems", "user")

    /**
     * Each field stays null when absent from the response.
     */
    override fun a(reader: d_2, customScalarAdapters: y_2): Post {
        var id: String? = null
        var votedByUser: Boolean? = null
        var votesCount: Int? = null
        var postsCount: Int? = null
        var createdAt: Int? = null
        var contentItems: List<ContentItem>? = null
        var user: User? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> votedByUser = c_2.h.a(reader, customScalarAdapters)
                2 -> votesCount = c_2.g.a(reader, customScalarAdapters)
                3 -> postsCount = c_2.g.a(reader, customScalarAdapters)
                4 -> createdAt = c_2.g.a(reader, customScalarAdapters)
                // Items go through CourseItemAdapter one by one; a missing list leaves
                // contentItems null.
                5 -> contentItems = CollectionAdapters.readList(c_2.b(CourseItemAdapter, false), reader, customScalarAdapters )
                6 -> user = c_2.a(c_2.b(UserAdapter, false)).a(reader, customScalarAdapters)
                else -> return Post(
                    id = id,
                    votedByUser = votedByUser,
                    votesCount = votesCount,
                    postsCount = postsCount,
                    createdAt = createdAt,
                    contentItems = contentItems,
                    user = user
                )
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: Post) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("votedByUser")
        c_2.h.b(writer, customScalarAdapters, value.votedByUser)
        writer.V0("votesCount")
        c_2.g.b(writer, customScalarAdapters, value.votesCount)
        writer.V0("postsCount")
        c_2.g.b(writer, customScalarAdapters, value.postsCount)
        writer.V0("createdAt")
        c_2.g.b(writer, customScalarAdapters, value.createdAt)
        writer.V0("contentItems")
        // The written list uses CourseItemAdapter as well, so it round-trips with the read in a().
        NullableAdapters.nullableList(c_2.b(CourseItemAdapter, false)).b(writer, customScalarAdapters, value.contentItems)
        writer.V0("user")
        c_2.a(c_2.b(UserAdapter, false)).b(writer, customScalarAdapters, value.user)
    }
}
