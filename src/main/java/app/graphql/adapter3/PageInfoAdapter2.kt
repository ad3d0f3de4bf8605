package app.graphql.adapter3

import app.posts.TopicsQuery

object PageInfoAdapter2 : P3.a_2<TopicsQuery.PageInfo> {
    val RESPONSE_NAMES = listOf(
        "endCursor",
        "startCursor",
        "hasPreviousPage",
        "hasNextPage"
    )

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): TopicsQuery.PageInfo {
        var endCursor: String? = null
        var startCursor: String? = null
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null

        // The two cursors may be absent and stay null. The two page flags use P3.c_2.c and are
        // both required.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> endCursor = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> startCursor = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> hasPreviousPage = P3.c_2.c.a(reader, customScalarAdapters)
                3 -> hasNextPage = P3.c_2.c.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing flag throws NullPointerException, so a response without hasPreviousPage or
        // hasNextPage cannot build a PageInfo.
        return TopicsQuery.PageInfo(
            endCursor = endCursor,
            startCursor = startCursor,
            hasPreviousPage = hasPreviousPage!!,
            hasNextPage = hasNextPage!!
        )
    }

    /**
     * Writes all four keys in read order.
     */
    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: TopicsQuery.PageInfo) {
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
