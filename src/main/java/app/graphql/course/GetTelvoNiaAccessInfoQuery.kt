package app.graphql.course

import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.graphql.QueryType
import app.graphql.courses2.CourseListSelectionsV1
import course.graphql.adapters.CourseDataAdapter
import courses.graphql.TelvoNiaAccessInfoConnection

/**
 * Query identified by id alone: equals, hashCode and toString use only id.
 */
class GetTelvoNiaAccessInfoQuery constructor(
    val id: Int,
) : P_2<GetTelvoNiaAccessInfoQuery.Data> {
    override fun name(): String {
        return name
    }

    override fun c(): String {
        return operationId
    }

    override fun d(): String {
        return queryDocument
    }

    /**
     * Response data is parsed with CourseDataAdapter.
     */
    override fun b(): K_2<Data> = c_2.b(CourseDataAdapter, false)

    override fun e(
        writer: e_2,
        customScalarAdapters: y_2,
    ) {
        // The name must match the $id variable declared in queryDocument.
        writer.V0("id")
        c_2.b.b(writer, customScalarAdapters, id)
    }

    /**
     * course is nullable, so the response may carry no course.
     */
    data class Data(
        val course: Course?,
    ) : P_2.a_2

    data class Course(
        val __typename: String,
        val telvoNiaAccessInfoConnection: TelvoNiaAccessInfoConnection,
    )

    /**
     * Selections come from CourseListSelectionsV1, rooted at the query type under "data".
     */
    override fun a(): p_2 {
        return p_2.a_2("data", QueryType.type)
            .b(CourseListSelectionsV1.coursesSelections)
            .a()
    }

    companion object {
        private const val operationId = "9ce37173a1311c55b1109b8c6865c555929c0ff8fe91cdd7d4962c36389b94ac"

        /**
         * courses is aliased to course, which is the name Data.course maps. Each node of the
         * connection carries id, userAccess and purchasedByUser.
         */
        private val queryDocument =
            "query getTelvoNiaAccessInfo(\$id: Int!) { course: courses(id: \$id) { __typename ...TelvoNiaAccessInfoConnection } }  fragment TelvoNiaAccessInfo on Course { id userAccess purchasedByUser }  fragment TelvoNiaAccessInfoConnection on CourseConnection { nodes { __typename ...TelvoNiaAccessInfo } }"

        /**
         * Must equal the operation name inside queryDocument.
         */
        private const val name = "getTelvoNiaAccessInfo"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetTelvoNiaAccessInfoQuery) {
            return false
        }
        return id == other.id
    }

    /**
     * Built from id only, so it stays consistent with equals.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "GetTelvoNiaAccessInfoQuery(id=$id)"
}
