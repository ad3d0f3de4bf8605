package app.graphql.response

import app.graphql.CourseType
import app.graphql.StringScalarType
import graphqlapi.Field2
import graphqlapi.Fragment2
import graphqlapi.Selection
import graphqlapi.list
import graphqlapi.nonNull

internal object CourseNodeListFields {
    /**
     * This has the same __typename-plus-Course-fragment shape as CourseListFields. Here the
     * fragment carries CourseQueryFields.coursesRootFields instead of the summary fields.
     */
    val courseTypeSelections =
        listOf(
            Field2.Builder("__typename", StringScalarType.type.nonNull()).build(),
            Fragment2.Builder("Course", listOf("Course")).apply {
                addSelections(CourseQueryFields.coursesRootFields)
            }.build()
    )

    val courseNodeListSelections: List<Selection> = listOf(
        Field2.Builder("nodes", CourseType.type.list()).apply { selections = courseTypeSelections }.build()
    )

}
