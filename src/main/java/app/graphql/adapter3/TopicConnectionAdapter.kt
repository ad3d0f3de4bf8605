package app.graphql.adapter3

import app.posts.TopicsQuery

object TopicConnectionAdapter : P3.a_2<TopicsQuery.CourseTopics> {
    val RESPONSE_NAMES = listOf(
        "pageInfo",
        "edges"
    )

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): TopicsQuery.CourseTopics {
        var pageInfo: TopicsQuery.PageInfo? = null
        var edges: List<TopicsQuery.Edge?>? = null

        // Branch 0 is pageInfo and branch 1 is edges, matching RESPONSE_NAMES. Any other result
        // ends the loop.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> pageInfo = P3.c_2.b(PageInfoAdapter2, false).a(reader, customScalarAdapters)
                1 -> edges = K.g_2.d(P3.c_2.a(P3.c_2.b(TopicEdgeAdapter, false)), reader, customScalarAdapters) as List<TopicsQuery.Edge?>?
                else -> break
            }
        }

        // A response lacking pageInfo fails here instead of yielding CourseTopics. edges may stay
        // null.
        return TopicsQuery.CourseTopics(
            pageInfo = pageInfo!!,
            edges = edges
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: TopicsQuery.CourseTopics) {
        writer.V0("pageInfo")
        P3.c_2.b(PageInfoAdapter2, false).b(writer, customScalarAdapters, value.pageInfo)
        writer.V0("edges")
        Gh.b_2.e(P3.c_2.a(P3.c_2.b(TopicEdgeAdapter, false))).b(writer, customScalarAdapters, value.edges)
    }
}
