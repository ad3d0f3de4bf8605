/*
 * Converts GetPackCoursesQuery.Courses, the object behind the courses key, to and from JSON
 * through its single nodes array. Each array element is read and written by CourseAdapter2 wrapped
 * in obj(false) and nullable(), so null entries pass through as null. CoursesAdapter is the
 * caller.
 */
package app.graphql3

import app.course3.GetPackCoursesQuery.Courses
import app.course3.GetPackCoursesQuery.Node
import app.adapters.ListAdapters
import app.graphql.util.ListWriters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeListAdapter : Adapter<Courses> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Courses {
        // Stays null when the nodes key is missing.
        var nodes: List<Node?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nodes = ListAdapters.fromJson(CourseAdapter2.obj(false).nullable(), reader, customScalarAdapters)
                else -> break
            }
        }
        return Courses(
            nodes = nodes as List<app.course3.GetPackCoursesQuery.Node>?
        )
    }

    /**
     * Writes the nodes key, then the list through ListWriters.of, using the same element adapter
     * that fromJson reads with.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Courses) {
        writer.name("nodes")
        ListWriters.of(CourseAdapter2.obj(false).nullable()).toJson(writer, customScalarAdapters, value.nodes)
    }
}
