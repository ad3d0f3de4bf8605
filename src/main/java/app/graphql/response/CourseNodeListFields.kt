/*
 * Follows the course list shape, but the Course fragment pulls in
 * CourseQueryFields.coursesRootFields instead of a summary, so each node under nodes gets its
 * __typename plus those fields.
 */
package app.graphql.response

import app.graphql.CourseType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

internal object CourseNodeListFields {
    val courseTypeSelections =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
            CompiledFragment.Builder("Course", listOf("Course")).apply {
                addSelections(CourseQueryFields.coursesRootFields)
            }.build()
    )

    /**
     * Typed explicitly as List<CompiledSelection>, while the sibling lists let Kotlin infer a list
     * of CompiledField.
     */
    val courseNodeListSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("nodes", CourseType.type.list()).apply { selections(courseTypeSelections) }.build()
    )

}
