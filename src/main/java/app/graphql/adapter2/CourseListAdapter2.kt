/*
 * Maps the completion-data object of the purchased-courses query, which carries one courses field,
 * to and from CompletionData. The field is delegated to ItemNodesAdapter wrapped by obj(false) and
 * nullable(). toJson uses the identical chain, so whatever is read can be written back in the same
 * shape. A null or absent courses value leaves the property null.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetPurchasedCoursesWithCompletionDataByUserIdQuery
import com.apollographql.apollo3.api.Adapter
import kotlin.collections.listOf
import com.apollographql.apollo3.api.json.JsonReader

object CourseListAdapter2 : Adapter<GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData> {
    val RESPONSE_NAMES = listOf("courses")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData {
        var courses: GetPurchasedCoursesWithCompletionDataByUserIdQuery.Courses? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> courses = ItemNodesAdapter.obj(false).nullable().fromJson(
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
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData,
    ) {
        // Changing the adapter chain here without the matching change in fromJson would make the
        // written JSON differ from what fromJson expects.
        writer.name("courses")
        ItemNodesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
    }
}
