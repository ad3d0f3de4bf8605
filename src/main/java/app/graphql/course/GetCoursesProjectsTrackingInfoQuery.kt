package app.graphql.course

import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.graphql.QueryType
import app.graphql.courses2.CourseListSelectionsV2
import course.graphql.adapters.CourseWrapperAdapter
import courses.graphql.CoursesProjectsTrackingInfoConnection

/**
 * Tracking-info query identified by id alone: equals, hashCode and toString compare nothing else.
 */
class GetCoursesProjectsTrackingInfoQuery constructor(
    val id: Int,
) : P_2<GetCoursesProjectsTrackingInfoQuery.Data> {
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
     * Response data is parsed with CourseWrapperAdapter.
     */
    override fun b(): K_2<Data> = c_2.b(CourseWrapperAdapter, false)

    override fun e(
        writer: e_2,
        customScalarAdapters: y_2,
    ) {
        // This key must match the $id variable declared in queryDocument.
        writer.V0("id")
        c_2.b.b(writer, customScalarAdapters, id)
    }

    /**
     * course is nullable, so the response may contain no course.
     */
    data class Data(
        val course: Course?,
    ) : P_2.a_2

    data class Course(
        val __typename: String,
        val coursesProjectsTrackingInfoConnection: CoursesProjectsTrackingInfoConnection,
    )

    /**
     * Uses CourseListSelectionsV2, rooted at the query type under "data".
     */
    override fun a(): p_2 {
        return p_2.a_2("data", QueryType.type)
            .b(CourseListSelectionsV2.coursesSelections)
            .a()
    }

    companion object {
        private const val operationId = "2b9e0a738980abc90e327a6cbfb35347ae9a25c7deaf8dcfeed2bf12d3d16ba2"

        /**
         * courses is aliased to course to match Data.course. Each node carries id, mainCategory id
         * and isBasic.
         */
        private val queryDocument =
            "query getCoursesProjectsTrackingInfo(\$id: Int!) { course: courses(id: \$id) { __typename ...CoursesProjectsTrackingInfoConnection } }  fragment CoursesProjectsTrackingInfo on Course { id mainCategory { id } isBasic }  fragment CoursesProjectsTrackingInfoConnection on CourseConnection { nodes { __typename ...CoursesProjectsTrackingInfo } }"

        /**
         * Has to equal the operation name written in queryDocument.
         */
        private const val name = "getCoursesProjectsTrackingInfo"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetCoursesProjectsTrackingInfoQuery) {
            return false
        }
        return id == other.id
    }

    /**
     * Derived from id only, in line with equals.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "GetCoursesProjectsTrackingInfoQuery(id=$id)"
}
