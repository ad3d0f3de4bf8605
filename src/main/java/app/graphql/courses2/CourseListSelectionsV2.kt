/*
 * Compiles the selection tree for a courses query that fills the connection with
 * CoursePreviewFields. Its shape matches the list variant: one aliased courses field taking the id
 * variable, then __typename and a CourseConnection fragment. Declaration order matters here too,
 * since coursesSelections reads connectionSelections while the object initializes.
 */
package app.graphql.courses2

import app.graphql.CourseConnectionType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import graphql.fragments.CoursePreviewFields

object CourseListSelectionsV2 {
    /**
     * The non-null __typename sits beside the fragment, which contributes the preview fields only
     * for the CourseConnection type.
     */
    private val connectionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
            CompiledFragment.Builder("CourseConnection", listOf("CourseConnection"))
                .selections(CoursePreviewFields.coursesSelections)
                .build(),
        )

    /**
     * Results arrive under the alias course; the id argument takes its value from the id variable
     * at request time.
     */
    val coursesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("courses", CourseConnectionType.type)
                .alias("course")
                .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
                .selections(connectionSelections)
                .build(),
        )
}
