/*
 * Reads and writes one Software entry of GetCourseDetailQuery, an icon and a name, for the
 * softwares list in CourseAdapter. The icon is a nested object handed to ImageAdapter through
 * obj().nullable(). A JSON null icon therefore becomes a null property and is written back as
 * null.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course3.GetCourseDetailQuery

object SoftwareAdapter : Adapter<GetCourseDetailQuery.Software> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.Software {
        var icon: GetCourseDetailQuery.Icon? = null
        var name: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> icon = ImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Branches run in the order the keys appear in the response, not the order of
                // RESPONSE_KEYS; each branch needs only its own key's index.
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseDetailQuery.Software(
            icon = icon,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseDetailQuery.Software) {
        writer.name("icon")
        ImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.icon)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_KEYS = listOf("icon", "name")

}
