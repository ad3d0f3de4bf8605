/*
 * Builds the course list response shape, where each node under nodes carries its __typename and,
 * through a fragment on Course, the summary fields taken from CourseSummaryFields.
 */
package app.graphql.response

import app.graphql.CourseType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

internal object CourseListFields {
    val courseTypenameSelections = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("Course",listOf("Course")).apply {
            addSelections(CourseSummaryFields.courseSummarySelections)
        }.build()
    )

    val courseNodesSelections =
        listOf(
            CompiledField.Builder("nodes", CourseType.type.list()).apply { selections(courseTypenameSelections) }.build()
        )
}
