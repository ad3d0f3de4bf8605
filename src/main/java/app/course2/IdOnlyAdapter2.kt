/*
 * Reads and writes a course reference, CourseContentFragment2.CourseContentCourse, that carries
 * only an id. CourseAdapter4 uses it for each element of the courses list.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object IdOnlyAdapter2 : Adapter<CourseContentFragment2.CourseContentCourse> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2.CourseContentCourse {
        var id:String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Reading uses the non-null StringAdapter while toJson uses the nullable one, so a
                // null id can be written out but a read expects a string.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2.CourseContentCourse(
                id = id
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseContentFragment2.CourseContentCourse) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
    private val RESPONSE_NAMES = listOf("id")
}
