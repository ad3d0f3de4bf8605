/*
 * Describes one GraphQL query for the Apollo runtime: for a single course id it asks for the
 * course's connection of nodes, each with its id, main category id and basic flag. Apollo builds
 * the request from the name, operation id and document. It writes the id argument through
 * serializeVariables, parses the reply through adapter() into Data, and takes its cache selections
 * from rootField.
 */
package app.graphql.course

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.graphql.courses2.CourseListSelectionsV2
import course.graphql.adapters.CourseWrapperAdapter
import courses.graphql.CoursesProjectsTrackingInfoConnection

class GetCoursesProjectsTrackingInfoQuery constructor(
    val id: Int,
) : Query<GetCoursesProjectsTrackingInfoQuery.Data> {
    override fun name(): String {
        return name
    }

    override fun id(): String {
        return operationId
    }

    override fun document(): String {
        return queryDocument
    }

    override fun adapter(): ObjectAdapter<Data> = CourseWrapperAdapter.obj(false)

    /**
     * Writes the single variable as {"id": 42} for id 42; the key must match the $id declared in
     * the query document.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, id)
    }

    /**
     * course is nullable, so callers must handle a reply in which the server returns no course.
     */
    data class Data(
        val course: Course2?,
    ) : Query.Data

    data class Course2(
        val __typename: String,
        val coursesProjectsTrackingInfoConnection: CoursesProjectsTrackingInfoConnection,
    )

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type)
            .selections(CourseListSelectionsV2.coursesSelections)
            .build()
    }

    companion object {
        private const val operationId = "2b9e0a738980abc90e327a6cbfb35347ae9a25c7deaf8dcfeed2bf12d3d16ba2"

        private val queryDocument =
            "query getCoursesProjectsTrackingInfo(\$id: Int!) { course: courses(id: \$id) { __typename ...CoursesProjectsTrackingInfoConnection } }  fragment CoursesProjectsTrackingInfo on Course { id mainCategory { id } isBasic }  fragment CoursesProjectsTrackingInfoConnection on CourseConnection { nodes { __typename ...CoursesProjectsTrackingInfo } }"

        private const val name = "getCoursesProjectsTrackingInfo"
    }

    /**
     * Equality and hashCode rest on id alone, so two queries for the same course compare equal and
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetCoursesProjectsTrackingInfoQuery) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "GetCoursesProjectsTrackingInfoQuery(id=$id)"
}
