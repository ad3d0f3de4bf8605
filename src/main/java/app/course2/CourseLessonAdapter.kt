/*
 * Converts an object with id, title, body and an optional video item between its GraphQL JSON form
 * and a FinalProject1 value. Neither fromJson nor toJson begins or ends the JSON object, so the
 * caller must already be positioned inside it. The nested video item is read and written through
 * TypenamedTargetAdapter, wrapped as a buffered, nullable object.
 */
package app.course2

import app.course2.FullCourseContent.VideoItem3
import app.course2.FullCourseContent.FinalProject1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseLessonAdapter : Adapter<FinalProject1> {

    /**
     * selectName returns positions in this list, so the order here must match the when branches in
     * fromJson.
     */
    val RESPONSE_NAMES = listOf("id", "title", "body", "videoItem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FinalProject1 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var videoItem: VideoItem3? = null

        // Fields may arrive in any order, and each match fills its variable. Any result other than
        // 0 to 3 ends the loop, so fields not yet seen stay null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) reads the nested object in buffered form, and nullable() lets a JSON
                // null become a null videoItem.
                3 -> videoItem = TypenamedTargetAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FinalProject1(id, title, body, videoItem)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinalProject1){
        // Keys are written in a fixed order, and null values are written too, so every key appears
        // in the output.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("videoItem")
        TypenamedTargetAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoItem)

    }


}
