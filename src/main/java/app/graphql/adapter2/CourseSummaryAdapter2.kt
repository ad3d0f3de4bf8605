/*
 * Converts one course entry of the purchased-courses query between JSON and CourseCompletionNode,
 * which holds an id, a unit count, a completion flag and startsAt. Each key is matched by its
 * index in RESPONSE_NAMES and read with Apollo's nullable String, Int or Boolean adapter. toJson
 * writes the four keys back in that same order.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetPurchasedCoursesWithCompletionDataByUserIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.collections.listOf

object CourseSummaryAdapter2 : Adapter<GetPurchasedCoursesWithCompletionDataByUserIdQuery.CourseCompletionNode> {
    /**
     * Indices 1 and 3 are both Int fields read with NullableIntAdapter. Swapping their names here
     * would silently swap courseUnitsCount and startsAt rather than fail.
     */
    val RESPONSE_NAMES = listOf("id", "courseUnitsCount", "completedByUser", "startsAt")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPurchasedCoursesWithCompletionDataByUserIdQuery.CourseCompletionNode {
        var id: String? = null
        var courseUnitsCount: Int? = null
        var completedByUser: Boolean? = null
        // Example: {"id":"c1","courseUnitsCount":12,"completedByUser":false} leaves startsAt null,
        // giving CourseCompletionNode(id="c1", courseUnitsCount=12, completedByUser=false,
        // startsAt=null).
        var startsAt: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> courseUnitsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> completedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> startsAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetPurchasedCoursesWithCompletionDataByUserIdQuery.CourseCompletionNode(
            id = id,
            courseUnitsCount = courseUnitsCount,
            completedByUser = completedByUser,
            startsAt = startsAt
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPurchasedCoursesWithCompletionDataByUserIdQuery.CourseCompletionNode,
    ) {
        // toJson emits all four keys even when a value is null, so the example above is written
        // back with "startsAt": null.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("courseUnitsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.courseUnitsCount)

        writer.name("completedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.completedByUser)

        writer.name("startsAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.startsAt)
    }
}
