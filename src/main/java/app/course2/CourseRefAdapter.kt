/*
 * Reads and writes a CourseRef that carries only a nullable id. fromJson returns from inside the
 * loop as soon as selectName reports no further matching name, so a missing id gives
 * CourseRef(null). toJson writes the id key even when its value is null.
 */
package app.course2

import app.course3.GetCourseDetailQuery.CourseRef
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CourseRefAdapter : Adapter<CourseRef> {
    val FIELD_NAMES = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseRef {
        var id: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return CourseRef(id)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseRef) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}
