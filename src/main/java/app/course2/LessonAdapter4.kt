/*
 * Translates a final project object to AdditionalInfoCourse.FinalProject2 and back. The three
 * string fields go through NullableStringAdapter. The nested videoItem goes through
 * CreatorAdapter, wrapped in obj(true) and nullable() on both the read and the write side.
 * fromJson loops over the object's keys until selectName stops matching RESPONSE_NAMES, then
 * builds the result from whatever it collected.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LessonAdapter4 : Adapter<AdditionalInfoCourse.FinalProject2> {
    val RESPONSE_NAMES = listOf("id", "title", "body", "videoItem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdditionalInfoCourse.FinalProject2 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var videoItem: AdditionalInfoCourse.FinalProjectVideoItem? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null videoItem become a null field, and obj(true) opens
                // the nested object and buffers it before CreatorAdapter reads it.
                3 -> videoItem = CreatorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return AdditionalInfoCourse.FinalProject2(
                id = id,
                title = title,
                body = body,
                videoItem = videoItem
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdditionalInfoCourse.FinalProject2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)

        writer.name("videoItem")
        // Keeps the same adapter chain as the read branch, so a written videoItem can be read
        // back.
        CreatorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoItem)
    }
}
