/*
 * Builds the compiled Apollo selections for fetching courses by id. A courses field takes the id
 * variable and selects __typename plus the shared node fields inside a CourseConnection fragment.
 */
package graphql

import app.ixvenia.graphql.IxveNiaQuery
import app.graphql.CourseConnectionType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object CourseQueries {
    val courseConnectionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder(
            "CourseConnection",
            listOf("CourseConnection")
        ).apply {
            // Reuses the node selections from IxveNiaQuery, so editing them changes this query
            // too.
            selections(IxveNiaQuery.nodesFields)
        }.build()
    )

    val coursesQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder("courses", CourseConnectionType.type).apply {
            // The operation must supply a variable named id.
            arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
            // With this alias, the response carries the result under course rather than courses.
            alias("course")
            selections(courseConnectionFields)
        }.build()
    )
}
