package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Branch numbers 0..2 follow the positions in RESPONSE_NAMES.
 */
object LatestPostAdapter : a_2<TopicBasicData.LatestPost> {
    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): TopicBasicData.LatestPost {
        var id: String? = null
        var user: TopicBasicData.User1? = null
        var createdAt: Int? = null

        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                // The user is read with UserNameAdapter. b() uses the same wrapping so that
                // written and read shapes agree.
                1 -> user = c_2.a(c_2.b(UserNameAdapter, false)).a(reader, customScalarAdapters)
                2 -> createdAt = c_2.g.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TopicBasicData.LatestPost(
            id = id,
            user = user,
            createdAt = createdAt
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: TopicBasicData.LatestPost
    ) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)

        writer.V0("user")
        c_2.a(c_2.b(UserNameAdapter, false)).b(writer, customScalarAdapters, value.user)

        writer.V0("createdAt")
        c_2.g.b(writer, customScalarAdapters, value.createdAt)
    }

    /**
     * Reordering this list needs the branch numbers in a() changed to match.
     */
    val RESPONSE_NAMES = listOf("id", "user", "createdAt")
}
