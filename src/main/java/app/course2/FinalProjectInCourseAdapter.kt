/*
 * Converts the final project nested in a course between JSON and FullCourseContent.FinalProject2.
 * It reads three string keys and a videoItem object through TypenamedRefAdapter, and writes the
 * same four keys back in order.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object FinalProjectInCourseAdapter : Adapter<FullCourseContent.FinalProject2> {
    private val FIELD_NAMES = listOf("id", "title", "body", "videoItem")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FullCourseContent.FinalProject2 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var videoItem: FullCourseContent.VideoItem1? = null
        while (true) {
            // Indices 0 to 3 fill the matching local, and any other result returns the project
            // built so far, leaving absent keys null.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // This is the non-null string adapter, so a JSON null for id, title or body is
                    // not accepted on read, although toJson writes those keys with the nullable
                    // adapter.
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    title = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    body = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                3 -> {
                    // obj(true) reads the full nested object into memory before
                    // TypenamedRefAdapter sees it, and nullable() maps a JSON null straight to a
                    // null videoItem.
                    videoItem = TypenamedRefAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                else -> return FullCourseContent.FinalProject2(
                    id,
                    title,
                    body,
                    videoItem
                )

            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FullCourseContent.FinalProject2,
    ) {
        // All four keys are always written, with explicit JSON null for null values.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("videoItem")
        // The buffered wrapper builds the video item object in memory and then writes it out.
        TypenamedRefAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.videoItem)
    }
}
