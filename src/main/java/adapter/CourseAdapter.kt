/*
 * Reads and writes the data object of GetCourseAccessInfoQuery, whose only field is "course".
 * fromJson hands that field to NodesAdapter and builds Data from the result, and toJson writes the
 * same field back through the same wrapped adapter.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.links.GetCourseAccessInfoQuery.Course
import app.links.GetCourseAccessInfoQuery.Data

internal object CourseAdapter : Adapter<Data> {
    val RESPONSE_NAMES: List<String> = listOf("course")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var course: Course? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)){
                // obj(true) is Apollo's buffered object form, which NodesAdapter needs because it
                // rewinds the reader. nullable() lets a JSON null give a null course.
                0 -> course = NodesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return Data(
            course = course
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("course")
        NodesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.course)
    }
}
