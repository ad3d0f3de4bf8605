/*
 * Reads and writes a course object of GetCourseAccessInfoQuery whose fields come from a fragment.
 * fromJson first pulls __typename, then rewinds and lets CoursesAccessInfoConnectionParser read
 * the whole object again. toJson writes __typename followed by the connection's nodes list.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses2.CoursesAccessInfoConnectionParser
import app.courses2.NodeAdapter
import app.links.GetCourseAccessInfoQuery.Course
import app.adapterfactory.ListAdapterFactory

public object NodesAdapter : Adapter<Course> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The reader has to support rewind, which the buffered obj(true) wrapper used by CourseAdapter
     * provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Course {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)){
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment reads the same object from the start
        reader.rewind()
        val coursesAccessInfoConnection = CoursesAccessInfoConnectionParser.parse(reader, customScalarAdapters)

        // typename!! throws a NullPointerException when the object carries no __typename key.
        return Course(
            __typename = typename!!,
            coursesAccessInfoConnection = coursesAccessInfoConnection
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Course) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        val responseNames = CoursesAccessInfoConnectionParser.RESPONSE_NAMES
        val coursesAccessInfoConnection = value.coursesAccessInfoConnection
        // Only the connection's nodes list is written, each element through NodeAdapter in
        // buffered, nullable form.
        writer.name("nodes")
        ListAdapterFactory.create(NodeAdapter.obj(true).nullable()).toJson(writer, customScalarAdapters, coursesAccessInfoConnection.nodes)
    }
}
