package app.graphql.adapter3

import app.posts.CommentsQuery.PageInfo

/**
 * Reads and writes PageInfo. Both cursors may stay null, but the two page flags must be present
 * before the object is built.
 */
internal object PostsPageInfoAdapter : P3.a_2<PageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): PageInfo {
        var endCursor: String? = null
        var startCursor: String? = null
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null

        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES, so change the list and the branches
            // together. A repeated field overwrites the earlier value.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> endCursor = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> startCursor = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> hasPreviousPage = P3.c_2.c.a(reader, customScalarAdapters)
                3 -> hasNextPage = P3.c_2.c.a(reader, customScalarAdapters)
                else -> {
                    // If hasPreviousPage or hasNextPage never arrived, the !! here throws
                    // NullPointerException.
                    return PageInfo(
                        endCursor = endCursor,
                        startCursor = startCursor,
                        hasPreviousPage = hasPreviousPage!!,
                        hasNextPage = hasNextPage!!
                    )
                }
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: PageInfo
    ) {
        writer.V0("endCursor")
        P3.c_2.e.b(writer, customScalarAdapters, value.endCursor)
        writer.V0("startCursor")
        P3.c_2.e.b(writer, customScalarAdapters, value.startCursor)
        writer.V0("hasPreviousPage")
        P3.c_2.c.b(writer, customScalarAdapters, value.hasPreviousPage)
        writer.V0("hasNextPage")
        P3.c_2.c.b(writer, customScalarAdapters, value.hasNextPage)
    }
}
