/*
 * Converts a lesson, CourseContentFragment2.CourseContentLesson, between JSON and its id, title,
 * body, public flag and optional video item. The String and Boolean adapter names here are import
 * aliases for the library's nullable adapters, so every scalar field accepts and emits null. In
 * both directions the nested video item is handled by TypedNodeAdapter through the obj and
 * nullable wrappers.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter as BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object LessonAdapter2 : Adapter<CourseContentFragment2.CourseContentLesson> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2.CourseContentLesson {
        var id:String? = null
        var title:String? = null
        var body:String? = null
        var public:Boolean? = null
        var videoItem:CourseContentFragment2.CourseContentVideoItem? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Because StringAdapter is an alias for NullableStringAdapter, a JSON null here
                // gives a null id rather than a failed read.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
                // The JSON key is isPublic; it is stored in the local public and passed on as
                // isPublic, so toJson writes the same key back.
                3 -> public = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before TypedNodeAdapter reads it, and
                // nullable() lets a JSON null produce a null videoItem.
                4 -> videoItem = TypedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2.CourseContentLesson(
                id = id,
                title = title,
                body = body,
                isPublic = public,
                videoItem = videoItem
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseContentFragment2.CourseContentLesson) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        StringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("isPublic")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
        writer.name("videoItem")
        TypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoItem)
    }
    private val RESPONSE_NAMES = listOf("id", "title", "body", "isPublic", "videoItem")
}
