/*
 * Converts one lesson between JSON and CourseChild.CourseLesson. fromJson fills id, title, body,
 * isPublic and a buffered videoItem object from whichever listed keys appear, and returns when
 * selectName yields no listed index. toJson writes the same five keys in order, nulls included.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object LessonAdapter : Adapter<CourseChild.CourseLesson> {
    private val FIELD_NAMES: List<String> = listOf(
        "id",
        "title",
        "body",
        "isPublic",
        "videoItem",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CourseChild.CourseLesson {
        // Locals start null, so absent keys give null properties, and a repeated key keeps its
        // last value.
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var isPublic: Boolean? = null
        var videoItem: CourseChild.VideoItem2? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // id, title and body are read with the non-null string adapter, so an explicit
                    // JSON null in them is not accepted.
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    title = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    body = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                3 -> {
                    // isPublic uses the nullable Boolean adapter, so true, false or null are all
                    // taken as given.
                    isPublic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                }

                4 -> {
                    // obj(true) buffers the nested video item object before TypenamedItemAdapter
                    // reads it, and a JSON null yields null without entering that adapter.
                    videoItem = TypenamedItemAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                else -> return CourseChild.CourseLesson(
                    id,
                    title,
                    body,
                    isPublic,
                    videoItem,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseChild.CourseLesson,
    ) {
        writer.name("id")
        // Writing uses nullable adapters for every scalar, so a lesson holding a null id or title
        // is written with JSON null at that key.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("isPublic")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
        writer.name("videoItem")
        // A null videoItem writes JSON null; otherwise the buffered wrapper builds the object in
        // memory and then emits it.
        TypenamedItemAdapter.obj(true).nullable()
            .toJson(
                writer,
                customScalarAdapters,
                value.videoItem,
            )
    }
}
