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
 * Builds CourseUnit1. CourseModuleAdapter reads the same four keys into CourseUnit2 with different
 * element adapters, so changes here don't carry over.
 */
object CourseDetailAdapter : Adapter2<GetCourseProgressQuery.CourseUnit1> {
    val RESPONSE_NAMES = ListFactory.listOf("id", "courseLessons", "courseTasks", "completedByUser")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: y_2,
    ): GetCourseProgressQuery.CourseUnit1 {
        var id: String? = null
        var courseLessons: List<GetCourseProgressQuery.CourseLesson>? = null
        var courseTasks: List<GetCourseProgressQuery.CourseTask1>? = null
        var completedByUser: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = c_2.e.fromJson(reader, customScalarAdapters)
                // Lessons use LessonAdapter here, not VideoItemAdapter. The list is null when the
                // key is absent.
                1 -> courseLessons = CollectionAdapters.readList(c_2.b(LessonAdapter, false), reader, customScalarAdapters) as List<GetCourseProgressQuery.CourseLesson>?
                2 -> courseTasks = CollectionAdapters.readList(c_2.b(CourseTaskAdapter, false), reader, customScalarAdapters) as List<GetCourseProgressQuery.CourseTask1>?
                3 -> completedByUser = c_2.h.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.CourseUnit1(
            id = id,
            courseLessons = courseLessons,
            courseTasks = courseTasks,
            completedByUser = completedByUser
        )
    }

    override fun toJson(
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetCourseProgressQuery.CourseUnit1,
    ) {
        writer.V0("id")
        c_2.e.toJson(writer, customScalarAdapters, value.id)

        // Writing uses NullableAdapters.nullableList and reading uses CollectionAdapters.readList.
        // Both wrap the same element adapter, which must stay in step.
        writer.V0("courseLessons")
        NullableAdapters.nullableList(c_2.b(LessonAdapter, false)).toJson(writer, customScalarAdapters, value.courseLessons)

        writer.V0("courseTasks")
        NullableAdapters.nullableList(c_2.b(CourseTaskAdapter, false)).toJson(writer, customScalarAdapters, value.courseTasks)

        writer.V0("completedByUser")
        c_2.h.toJson(writer, customScalarAdapters, value.completedByUser)
    }
}
