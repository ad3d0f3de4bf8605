package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetCourseProgressQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.JsonReader2
import app.graphql.runtime.ListFactory

/**
 * Same fields as CourseTaskAdapter but builds CourseTask. CourseModuleAdapter relies on this one,
 * so the two are not interchangeable.
 */
object ProgressStatusAdapter : Adapter2<GetCourseProgressQuery.CourseTask> {
    val RESPONSE_NAMES = ListFactory.listOf("id", "completedByUser")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: y_2,
    ): GetCourseProgressQuery.CourseTask {
        var id: String? = null
        var completedByUser: Boolean? = null

        // 0 sets id and 1 sets completedByUser; anything else exits, leaving the rest null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = c_2.e.fromJson(reader, customScalarAdapters)
                1 -> completedByUser = c_2.h.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.CourseTask(
            id = id,
            completedByUser = completedByUser
        )
    }

    override fun toJson(
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetCourseProgressQuery.CourseTask,
    ) {
        writer.V0("id")
        c_2.e.toJson(writer, customScalarAdapters, value.id)

        writer.V0("completedByUser")
        c_2.h.toJson(writer, customScalarAdapters, value.completedByUser)
    }
}
