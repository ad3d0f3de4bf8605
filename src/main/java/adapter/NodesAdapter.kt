package adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses2.CoursesAccessInfoConnectionParser
import app.courses2.NodeAdapter
import app.links.GetCourseAccessInfoQuery.Course
import app.links.ListAdapterFactory

public object NodesAdapter : a_2<Course> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then parses the whole object again as the access-info connection.
     */
    override fun a(reader: d_2, customScalarAdapters: y_2): Course {
        var typename: String? = null
        // The loop ends on any index other than 0, so fields outside RESPONSE_NAMES never set
        // typename.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)){
                0 -> typename = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment reads the same object from the start
        reader.t()
        val coursesAccessInfoConnection = CoursesAccessInfoConnectionParser.parse(reader, customScalarAdapters)

        return Course(
            typename = typename!!,
            coursesAccessInfoConnection = coursesAccessInfoConnection
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: Course) {
        writer.V0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        val responseNames = CoursesAccessInfoConnectionParser.RESPONSE_NAMES
        val coursesAccessInfoConnection = value.coursesAccessInfoConnection
        // Only nodes is written from the connection, after __typename.
        writer.V0("nodes")
        ListAdapterFactory.create(c_2.a(c_2.b(NodeAdapter, true))).b(writer, customScalarAdapters, coursesAccessInfoConnection.nodes)
    }
}
