/*
 * Defines a GraphQL query that fetches course tracking data for one integer id. The id is written
 * as the only variable, and CourseTrackingInfoConnection-shaped data is read back through
 * CourseAdapter3 into Data.
 */
package app.courses4

import app.course2.CourseTrackingInfoConnection
import app.graphql.QueryType
import app.graphql.adapter2.CourseAdapter3
import app.graphql.selections.CoursesDetailFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetCourseTrackingInfoQuery(
    val id: Int
) : Query<GetCourseTrackingInfoQuery.Data> {
    /**
     * The root field tree comes from CoursesDetailFields.coursesSelection, not from
     * QUERY_DOCUMENT, so the two have to be kept in step by hand.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(CoursesDetailFields.coursesSelection).build()
    override fun adapter(): Adapter<Data> = CourseAdapter3.obj()

    override fun id(): String = "6251c431c5cbf50d9516f68c41b315b7c2e8ee124bc0b33278a333b0a365518e"
    override fun document(): String = QUERY_DOCUMENT

    /**
     * Writes "id" as a JSON int. For id = 42 the variables object gets "id": 42, matching the $id:
     * Int! declaration.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, id)
    }

    override fun name(): String = "GetCourseTrackingInfo"

    /**
     * course is nullable, so callers must handle a response without a course.
     */
    data class Data(val course: Course?) : Query.Data

    data class Course(val typename: String, val courseTrackingInfoConnection: CourseTrackingInfoConnection)

    companion object {
        /**
         * The alias course: courses(id:) makes the response key course, which matches Data.course.
         * Its nodes are reached through the CourseConnection fragment.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetCourseTrackingInfo(\$id: Int!) { course: courses(id: \$id) { __typename ...CourseTrackingInfoConnection } }  fragment CourseTrackingInfo on Course { id mainCategory { id } isBasic purchasedByUser }  fragment CourseTrackingInfoConnection on CourseConnection { nodes { __typename ...CourseTrackingInfo } }"
    }
}
