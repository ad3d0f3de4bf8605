/*
 * Converts a course content resource between JSON and
 * CourseContentFragment2.CourseContentResource, which has three nullable string fields: id, title
 * and bodyHtml. fromJson matches each incoming key against RESPONSE_NAMES and stores the value in
 * the local at the same position. toJson writes the same three names in a fixed order. Neither
 * method opens or closes the JSON object, so the reader or writer must already be positioned
 * inside it.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object ArticleAdapter : Adapter<CourseContentFragment2.CourseContentResource> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2.CourseContentResource {
        var id:String? = null
        var title:String? = null
        var bodyHtml:String? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES. For {"title":"A","id":"7"} the
            // reader yields 1 and then 0, so title is "A" and id is "7", while bodyHtml stays null
            // once no further name matches.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> bodyHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2.CourseContentResource(
                id = id,
                title = title,
                bodyHtml = bodyHtml
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseContentFragment2.CourseContentResource) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("bodyHtml")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyHtml)
    }
    private val RESPONSE_NAMES = listOf("id", "title", "bodyHtml")
}
