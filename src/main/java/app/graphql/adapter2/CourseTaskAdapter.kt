package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetCourseProgressQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.JsonReader2
import app.graphql.runtime.ListFactory

/**
 * Same fields as ProgressStatusAdapter but builds CourseTask1; CourseDetailAdapter uses this one
 * for courseTasks.
 */
object CourseTaskAdapter : Adapter2<GetCourseProgressQuery.CourseTask1> {
    val RESPONSE_NAMES = ListFactory.listOf("id", "completedByUser")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: y_2,
    ): GetCourseProgressQuery.CourseTask1 {
        var id: String? = null
        var completedByUser: Boolean? = null

        // 0 sets id and 1 sets completedByUser; any other result ends the loop, and unset fields
        // stay null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = c_2.e.fromJson(reader, customScalarAdapters)
                1 -> completedByUser = c_2.h.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.CourseTask1(
            id = id,
            completedByUser = completedByUser
        )
    }

    override fun toJson(
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetCourseProgressQuery.CourseTask1,
    ) {
        writer.V0("id")
        c_2.e.toJson(writer, customScalarAdapters, value.id)

        writer.V0("completedByUser")
        c_2.h.toJson(writer, customScalarAdapters, value.completedByUser)
    }
}
