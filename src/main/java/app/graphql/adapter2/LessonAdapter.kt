/*
 * Converts a course-progress lesson, an id plus a videoItem object, to and from JSON. The id is a
 * plain nullable string. videoItem is delegated to TypedObjectAdapter through obj(true), which
 * buffers the nested object in full before that adapter reads it.
 */
package app.graphql.adapter2

import app.courses4.GetCourseProgressQuery.CourseLesson1
import app.courses4.GetCourseProgressQuery.VideoItem2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LessonAdapter : Adapter<CourseLesson1> {
    val RESPONSE_NAMES = listOf("id", "videoItem")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseLesson1 {
        var id: String? = null
        var videoItem: VideoItem2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // videoItem uses obj(true) on both the read side and the write side, so both
                // directions go through the same wrapper. A null videoItem is written as JSON
                // null.
                1 -> videoItem = TypedObjectAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as VideoItem2?
                else -> break
            }
        }
        return CourseLesson1(id = id, videoItem = videoItem)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseLesson1) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("videoItem")
        TypedObjectAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoItem)
    }
}
