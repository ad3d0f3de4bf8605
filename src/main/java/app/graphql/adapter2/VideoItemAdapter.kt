/*
 * Converts a lesson of the course-progress query between JSON and
 * GetCourseProgressQuery.CourseLesson, which is an id plus a nested videoItem object. The nested
 * object is delegated to TypedFragmentWrapperAdapter and cast to VideoItem4. CourseModuleAdapter
 * uses this adapter for each element of a unit's courseLessons list.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetCourseProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.collections.listOf

object VideoItemAdapter : Adapter<GetCourseProgressQuery.CourseLesson> {
    /**
     * Index 0 feeds id and index 1 feeds videoItem in fromJson, so keep this list and the branches
     * in step.
     */
    val RESPONSE_NAMES = listOf("id", "videoItem")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCourseProgressQuery.CourseLesson {
        // A lesson with no videoItem key gets null from this initial value. One with "videoItem":
        // null gets null through the nullable() wrapper.
        var id: String? = null
        var videoItem: GetCourseProgressQuery.VideoItem4? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Passes true to obj() where sibling adapters pass false; toJson uses the same
                // chain, so keep both identical.
                1 -> videoItem = TypedFragmentWrapperAdapter.obj(true).nullable().fromJson(
                    reader,
                    customScalarAdapters,
                ) as GetCourseProgressQuery.VideoItem4?
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.CourseLesson(
            id = id,
            videoItem = videoItem
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCourseProgressQuery.CourseLesson,
    ) {
        // Writes id before videoItem, so output order follows RESPONSE_NAMES.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("videoItem")
        TypedFragmentWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoItem)
    }
}
