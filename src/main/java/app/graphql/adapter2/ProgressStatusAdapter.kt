/*
 * Converts a course task between JSON and GetCourseProgressQuery.CourseTask. It reads the id and
 * completedByUser keys by their index in RESPONSE_NAMES and writes them back in the same order.
 * CourseModuleAdapter applies it to each element of a unit's courseTasks list. Its logic matches
 * CourseTaskAdapter but the result type differs, so a change to the task fields has to be made in
 * both.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetCourseProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.collections.listOf

object ProgressStatusAdapter : Adapter<GetCourseProgressQuery.CourseTask> {
    val RESPONSE_NAMES = listOf("id", "completedByUser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCourseProgressQuery.CourseTask {
        var id: String? = null
        var completedByUser: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Example: {"completedByUser":true,"id":"t9"} still yields CourseTask(id="t9",
                // completedByUser=true), because branches match keys by name, not by position.
                1 -> completedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.CourseTask(
            id = id,
            completedByUser = completedByUser
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCourseProgressQuery.CourseTask,
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("completedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.completedByUser)
    }
}
