/*
 * Reads and writes the top-level Data of GetPackCoursesQuery, whose only key is courses. The
 * courses object is handed to NodeListAdapter, so a missing or null courses key gives Data with
 * courses null.
 */
package app.graphql3

import app.course3.GetPackCoursesQuery.Courses
import app.course3.GetPackCoursesQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CoursesAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("courses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // Stays null unless the courses key appears.
        var courses: Courses? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> courses = NodeListAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            courses = courses
        )
    }

    /**
     * Always writes the courses key, as JSON null when value.courses is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("courses")
        (NodeListAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.courses)
    }
}
