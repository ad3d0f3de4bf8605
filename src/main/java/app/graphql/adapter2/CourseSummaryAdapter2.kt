package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetPurchasedCoursesWithCompletionDataByUserIdQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.JsonReader2
import app.graphql.runtime.ListFactory

object CourseSummaryAdapter2 : Adapter2<GetPurchasedCoursesWithCompletionDataByUserIdQuery.CourseCompletionNode> {
    /**
     * Positions here match the when branches, so "startsAt" is index 3. Reordering this list
     * without renumbering puts values into the wrong fields.
     */
    val RESPONSE_NAMES = ListFactory.listOf("id", "courseUnitsCount", "completedByUser", "startsAt")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: y_2,
    ): GetPurchasedCoursesWithCompletionDataByUserIdQuery.CourseCompletionNode {
        var id: String? = null
        var courseUnitsCount: Int? = null
        var completedByUser: Boolean? = null
        var startsAt: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = c_2.e.fromJson(reader, customScalarAdapters)
                1 -> courseUnitsCount = c_2.g.fromJson(reader, customScalarAdapters)
                2 -> completedByUser = c_2.h.fromJson(reader, customScalarAdapters)
                // startsAt goes through the same adapter as courseUnitsCount, so it is held as
                // Int? rather than a date type.
                3 -> startsAt = c_2.g.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Every field is nullable, so a response missing a key still builds a node, with null for
        // that field.
        return GetPurchasedCoursesWithCompletionDataByUserIdQuery.CourseCompletionNode(
            id = id,
            courseUnitsCount = courseUnitsCount,
            completedByUser = completedByUser,
            startsAt = startsAt
        )
    }

    override fun toJson(
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetPurchasedCoursesWithCompletionDataByUserIdQuery.CourseCompletionNode,
    ) {
        // Keys are written in RESPONSE_NAMES order.
        writer.V0("id")
        c_2.e.toJson(writer, customScalarAdapters, value.id)

        writer.V0("courseUnitsCount")
        c_2.g.toJson(writer, customScalarAdapters, value.courseUnitsCount)

        writer.V0("completedByUser")
        c_2.h.toJson(writer, customScalarAdapters, value.completedByUser)

        writer.V0("startsAt")
        c_2.g.toJson(writer, customScalarAdapters, value.startsAt)
    }
}
