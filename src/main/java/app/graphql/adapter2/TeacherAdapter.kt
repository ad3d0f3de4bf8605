/*
 * Converts a course teacher, with fullNameOrPermalink and id, to and from JSON. CourseAdapter2
 * uses it through obj(false) and nullable() for its teacher field.
 */
package app.graphql.adapter2

import app.courses4.GetPurchasedCoursesByUserIdQuery.Teacher2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TeacherAdapter : Adapter<Teacher2> {
    /**
     * fromJson maps index 0 to fullNameOrPermalink and index 1 to id, so this order must match its
     * when branches.
     */
    val RESPONSE_NAMES = listOf("fullNameOrPermalink", "id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Teacher2 {
        var fullNameOrPermalink: String? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either field may be null, from a JSON null or a missing key, and the Teacher2 is built
        // either way.
        return Teacher2(fullNameOrPermalink = fullNameOrPermalink, id = id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Teacher2) {
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
