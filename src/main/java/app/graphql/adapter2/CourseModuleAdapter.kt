package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetCourseProgressQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.CollectionAdapters
import app.graphql.runtime.JsonReader2
import app.graphql.runtime.ListFactory
import app.graphql.runtime.NullableAdapters

/**
 * Builds CourseUnit2 from the same keys as CourseDetailAdapter, but lessons go through
 * VideoItemAdapter and tasks through ProgressStatusAdapter.
 */
object CourseModuleAdapter : Adapter2<GetCourseProgressQuery.CourseUnit2> {
    val RESPONSE_NAMES = ListFactory.listOf("id", "courseLessons", "courseTasks", "completedByUser")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: y_2,
    ): GetCourseProgressQuery.CourseUnit2 {
        var id: String? = null
        var courseLessons: List<GetCourseProgressQuery.CourseLesson>? = null
        var courseTasks: List<GetCourseProgressQuery.CourseTask>? = null
        var completedByUser: Boolean? = null

        loop@ while (true) {
            // Indices follow RESPONSE_NAMES, so 1 is courseLessons and 2 is courseTasks. Any
            // unmatched result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = c_2.e.fromJson(reader, customScalarAdapters)
                // The generic cast is unchecked per element, so pairing the wrong adapter fails
                // only when an element is used.
                1 -> courseLessons = CollectionAdapters.readList(c_2.b(VideoItemAdapter, false), reader, customScalarAdapters) as List<GetCourseProgressQuery.CourseLesson>?
                2 -> courseTasks = CollectionAdapters.readList(c_2.b(ProgressStatusAdapter, false), reader, customScalarAdapters) as List<GetCourseProgressQuery.CourseTask>?
                3 -> completedByUser = c_2.h.fromJson(reader, customScalarAdapters)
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
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetCourseProgressQuery.CourseUnit2,
    ) {
        writer.V0("id")
        c_2.e.toJson(writer, customScalarAdapters, value.id)

        // Must name the same element adapters as fromJson.
        writer.V0("courseLessons")
        NullableAdapters.nullableList(c_2.b(VideoItemAdapter, false)).toJson(writer, customScalarAdapters, value.courseLessons)

        writer.V0("courseTasks")
        NullableAdapters.nullableList(c_2.b(ProgressStatusAdapter, false)).toJson(writer, customScalarAdapters, value.courseTasks)

        writer.V0("completedByUser")
        c_2.h.toJson(writer, customScalarAdapters, value.completedByUser)
    }
}
