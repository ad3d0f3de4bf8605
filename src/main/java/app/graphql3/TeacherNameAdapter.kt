/*
 * Converts GetPackCoursesQuery.Teacher, imported as Teacher2, to and from a JSON object with the
 * single key fullNameOrPermalink. CourseAdapter2 uses it for a course's teacher field, wrapped so
 * that a JSON null teacher becomes null.
 */
package app.graphql3

import app.course3.GetPackCoursesQuery.Teacher as Teacher2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TeacherNameAdapter : Adapter<Teacher2> {
    val RESPONSE_NAMES = listOf("fullNameOrPermalink")

    /**
     * A missing fullNameOrPermalink key leaves that field null in the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Teacher2 {
        var fullNameOrPermalink: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Teacher2(
            fullNameOrPermalink = fullNameOrPermalink
        )
    }

    /**
     * Always writes the key, as JSON null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Teacher2) {
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    }
}
