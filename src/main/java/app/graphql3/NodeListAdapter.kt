package app.graphql3

import app.course3.GetPackCoursesQuery.Courses
import app.course3.GetPackCoursesQuery.Node
import app.lists.ListAdapters
import app.lists.writers.ListWriters

/**
 * Reads the nodes list of GetPackCoursesQuery.Courses. Each element may be null and is decoded by
 * CourseAdapter2.
 */
object NodeListAdapter : P3.a_2<Courses> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Courses {
        var nodes: List<Node?>? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> nodes = ListAdapters.fromJson(P3.c_2.a(P3.c_2.b(CourseAdapter2, false)), reader, customScalarAdapters)
                else -> break
            }
        }
        return Courses(
            nodes = nodes
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Courses) {
        writer.V0("nodes")
        // The element wrapping matches the one in a, so writing and reading handle elements alike.
        ListWriters.of(P3.c_2.a(P3.c_2.b(CourseAdapter2, false))).b(writer, customScalarAdapters, value.nodes)
    }
}
