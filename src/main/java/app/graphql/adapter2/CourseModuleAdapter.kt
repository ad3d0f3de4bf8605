/*
 * Reads and writes a course unit as CourseUnit2, using the same four keys as CourseDetailAdapter
 * but different element adapters: lessons go through VideoItemAdapter and tasks through
 * ProgressStatusAdapter. fromJson collects each key by its index in RESPONSE_NAMES and hands the
 * lists to CollectionAdapters.readList. toJson writes them back with NullableAdapters.nullableList
 * over the same element adapters. Keeping the element adapter identical on both sides keeps a
 * written unit readable by fromJson.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetCourseProgressQuery
import com.apollographql.apollo3.api.Adapter
import app.collections.CollectionAdapters
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.collections.listOf
import nullableadapters.NullableAdapters

object CourseModuleAdapter : Adapter<GetCourseProgressQuery.CourseUnit2> {
    val RESPONSE_NAMES = listOf("id", "courseLessons", "courseTasks", "completedByUser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCourseProgressQuery.CourseUnit2 {
        var id: String? = null
        var courseLessons: List<GetCourseProgressQuery.CourseLesson>? = null
        // Tasks here are of type CourseTask, produced by ProgressStatusAdapter. They are not the
        // CourseTask1 type that CourseDetailAdapter builds with CourseTaskAdapter.
        var courseTasks: List<GetCourseProgressQuery.CourseTask>? = null
        var completedByUser: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // VideoItemAdapter in turn reads each lesson's id and its nested videoItem.
                1 -> courseLessons = CollectionAdapters.readList(VideoItemAdapter.obj(false), reader, customScalarAdapters) as List<GetCourseProgressQuery.CourseLesson>?
                2 -> courseTasks = CollectionAdapters.readList(ProgressStatusAdapter.obj(false), reader, customScalarAdapters) as List<GetCourseProgressQuery.CourseTask>?
                3 -> completedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.CourseUnit2(
            id = id,
            courseLessons = courseLessons,
            courseTasks = courseTasks,
            completedByUser = completedByUser
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCourseProgressQuery.CourseUnit2,
    ) {
        // Output order follows RESPONSE_NAMES. Null fields are written as explicit nulls rather
        // than skipped.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("courseLessons")
        NullableAdapters.nullableList(VideoItemAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courseLessons)

        writer.name("courseTasks")
        NullableAdapters.nullableList(ProgressStatusAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courseTasks)

        writer.name("completedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.completedByUser)
    }
}
