package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetPurchasedCoursesWithCompletionDataByUserIdQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.Collections2
import app.graphql.runtime.JsonReader2

/**
 * CompletionData has a single field, courses, handled through ItemNodesAdapter.
 */
object CourseListAdapter2 : Adapter2<GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData> {
    val RESPONSE_NAMES = Collections2.listOf("courses")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: y_2,
    ): GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData {
        var courses: GetPurchasedCoursesWithCompletionDataByUserIdQuery.Courses? = null

        // Only index 0 is handled; any other selectName result stops reading, so courses stays
        // null when the key never matched.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // toJson below must use this same ItemNodesAdapter chain so written output reads
                // back.
                0 -> courses = c_2.a(c_2.b(ItemNodesAdapter, false)).fromJson(
                    reader,
                    customScalarAdapters,
                ) as GetPurchasedCoursesWithCompletionDataByUserIdQuery.Courses?
                else -> break@loop
            }
        }

        return GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData(
            courses = courses
        )
    }

    override fun toJson(
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData,
    ) {
        writer.V0("courses")
        c_2.a(c_2.b(ItemNodesAdapter, false)).toJson(writer, customScalarAdapters, value.courses)
    }
}
