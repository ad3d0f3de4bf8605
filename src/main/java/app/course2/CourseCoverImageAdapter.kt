/*
 * Reads and writes a cover object holding only an imgproxyUrl list, as
 * FullCourseContent.LoggedHomeCover1.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object CourseCoverImageAdapter : Adapter<FullCourseContent.LoggedHomeCover1> {
    private val FIELD_NAMES: List<String> = listOf("imgproxyUrl")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FullCourseContent.LoggedHomeCover1 {
        var imgproxyUrl: List<Any>? = null
        // The loop runs only while the current key is imgproxyUrl, so any other selectName result
        // ends reading. A repeated imgproxyUrl key keeps the last list.
        while (reader.selectName(FIELD_NAMES) == 0) {
            imgproxyUrl = AnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        }
        // AnyAdapter yields elements of whatever JSON type appears, and this cast checks only the
        // list itself, so a non-string element fails only where it is used as a String.
        return FullCourseContent.LoggedHomeCover1(imgproxyUrl as List<String>?)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FullCourseContent.LoggedHomeCover1,
    ) {
        writer.name("imgproxyUrl")
        AnyAdapter.list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.imgproxyUrl
        )
    }
}
