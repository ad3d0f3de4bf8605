/*
 * Converts a course's final project between JSON and CourseChild.FinalProject2. It reads id, title
 * and body as strings and the videoItem object through TypenamedNodeAdapter, then writes the same
 * four keys back in order.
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

object FinalProjectAdapter : Adapter<CourseChild.FinalProject2> {
    private val FIELD_NAMES = listOf("id", "title", "body", "videoItem")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CourseChild.FinalProject2 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var videoItem: CourseChild.FinalProjectVideoItem? = null
        while (true) {
            // The matched index picks the branch. Any index other than 0 to 3 returns the project
            // built from what has been read, and absent keys stay null.
            val index = reader.selectName(FIELD_NAMES)
            if (index == 0) {
                // Reading uses the non-null string adapter, so an explicit JSON null in id, title
                // or body is not accepted here, while toJson writes these with the nullable
                // adapter.
                id = StringAdapter.fromJson(reader, customScalarAdapters)
            } else if (index == 1) {
                title = StringAdapter.fromJson(reader, customScalarAdapters)
            } else if (index == 2) {
                body = StringAdapter.fromJson(reader, customScalarAdapters)
            } else if (index == 3) {
                // obj(true) buffers the whole nested object in memory before TypenamedNodeAdapter
                // reads it, unlike the streaming obj(false) wrappers used for the course's other
                // nested objects. nullable() still turns a JSON null into a null videoItem.
                videoItem = TypenamedNodeAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
            } else {
                return CourseChild.FinalProject2(id, title, body, videoItem)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseChild.FinalProject2,
    ) {
        // Every key is written even when its value is null.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("videoItem")
        // With obj(true), the nested object is built in memory and then emitted, matching the
        // buffered read above.
        TypenamedNodeAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.videoItem)
    }
}
