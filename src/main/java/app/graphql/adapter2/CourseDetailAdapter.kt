/*
 * Reads and writes one course unit of the course-progress query as CourseUnit1: an id, its
 * lessons, its tasks and a completion flag. Scalars go through Apollo's nullable scalar adapters.
 * The two lists are handed to CollectionAdapters.readList when reading and to
 * NullableAdapters.nullableList when writing, with LessonAdapter and CourseTaskAdapter handling
 * each element. CourseModuleAdapter has the same field list but builds CourseUnit2 from different
 * element adapters, so the two must be changed separately.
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

object CourseDetailAdapter : Adapter<GetCourseProgressQuery.CourseUnit1> {
    /**
     * Order matters: in fromJson, index 1 feeds courseLessons and index 2 feeds courseTasks.
     */
    val RESPONSE_NAMES = listOf("id", "courseLessons", "courseTasks", "completedByUser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCourseProgressQuery.CourseUnit1 {
        var id: String? = null
        var courseLessons: List<GetCourseProgressQuery.CourseLesson>? = null
        var courseTasks: List<GetCourseProgressQuery.CourseTask1>? = null
        var completedByUser: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each lesson element is read through LessonAdapter.obj(false), and toJson writes
                // the field with that same element adapter so written output stays readable here.
                1 -> courseLessons = CollectionAdapters.readList(LessonAdapter.obj(false), reader, customScalarAdapters) as List<GetCourseProgressQuery.CourseLesson>?
                2 -> courseTasks = CollectionAdapters.readList(CourseTaskAdapter.obj(false), reader, customScalarAdapters) as List<GetCourseProgressQuery.CourseTask1>?
                3 -> completedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.CourseUnit1(
            id = id,
            courseLessons = courseLessons as List<GetCourseProgressQuery.CourseLesson1>?,
            courseTasks = courseTasks,
            completedByUser = completedByUser
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCourseProgressQuery.CourseUnit1,
    ) {
        // Keys are written in RESPONSE_NAMES order, and null values are still written with their
        // key.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("courseLessons")
        NullableAdapters.nullableList(LessonAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courseLessons)

        writer.name("courseTasks")
        NullableAdapters.nullableList(CourseTaskAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courseTasks)

        writer.name("completedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.completedByUser)
    }
}
