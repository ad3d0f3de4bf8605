package app.graphql.adapter3

import app.posts.TopicsQuery

object CourseTopicsAdapter : P3.a_2<TopicsQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "courseTopics"
    )

    /**
     * Reads courseTopics with the same wrapped TopicConnectionAdapter as b, so written data reads
     * back. An absent key leaves courseTopics null in Data.
     */
    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): TopicsQuery.Data {
        var courseTopics: TopicsQuery.CourseTopics? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> courseTopics = P3.c_2.a(P3.c_2.b(TopicConnectionAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return TopicsQuery.Data(
            courseTopics = courseTopics
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: TopicsQuery.Data) {
        writer.V0("courseTopics")
        P3.c_2.a(P3.c_2.b(TopicConnectionAdapter, false)).b(writer, customScalarAdapters, value.courseTopics)
    }
}
