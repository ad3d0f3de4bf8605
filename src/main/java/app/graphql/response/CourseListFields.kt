package app.graphql.response

import app.graphql.CourseType
import app.graphql.StringScalarType
import graphqlapi.Field2
import graphqlapi.Fragment2
import graphqlapi.list
import graphqlapi.nonNull

internal object CourseListFields {
    /**
     * Summary fields apply only when __typename is Course. __typename is always selected so each
     * node can be checked against that.
     */
    val courseTypenameSelections = listOf(
        Field2.Builder("__typename", StringScalarType.type.nonNull()).build(),
        Fragment2.Builder("Course",listOf("Course")).apply {
            addSelections(CourseSummaryFields.courseSummarySelections)
        }.build()
    )

    /**
     * Both the nodes list and its elements may be null.
     */
    val courseNodesSelections =
        listOf(
            Field2.Builder("nodes", CourseType.type.list()).apply { selections = courseTypenameSelections }.build()
        )
}
