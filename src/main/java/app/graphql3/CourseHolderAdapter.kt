/*
 * Reads and writes GetCourseDetailQuery.Data, whose single course field goes to NodesListAdapter.
 * That adapter is wrapped first in obj(false), which enters and leaves the nested object, and then
 * in nullable(), so a JSON null gives a null course.
 */
package app.graphql3

import app.course3.GetCourseDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseHolderAdapter : Adapter<GetCourseDetailQuery.Data> {

    val RESPONSE_NAMES = listOf("course")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.Data {
        var course: GetCourseDetailQuery.Course2? = null
        
        // If course never appears, the loop ends with course still null and Data is built with
        // null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> course =
                    NodesListAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCourseDetailQuery.Data(course)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseDetailQuery.Data) {
        writer.name("course")
        NodesListAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.course)
    }
}
