/*
 * Builds the compiled GraphQL selections for a courses query whose connection fields come from
 * CourseListFields. The courses field takes the operation's id variable and selects __typename
 * plus a CourseConnection fragment. Object properties initialize top to bottom, so
 * connectionSelections must stay declared before coursesSelections, which reads it.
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
import graphql.fragments.CourseListFields

object CourseListSelectionsV1 {
    /**
     * __typename is read as a non-null string, and the fragment's fields apply only where the
     * returned type is CourseConnection.
     */
    private val connectionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
            CompiledFragment.Builder("CourseConnection", listOf("CourseConnection"))
                .selections(CourseListFields.coursesSelections)
                .build(),
        )

    /**
     * Because of the alias, the response key is course rather than courses; the id argument is
     * bound to the variable named id.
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
