/*
 * Builds the selection for a courses query keyed by the id variable, returned under the alias
 * course. The connection's fields come from CoursesQueryFields.nodesSelections, applied through a
 * fragment on CourseConnection.
 */
package app.graphql.selections

import app.graphql.response.CoursesQueryFields
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import app.graphql.CourseConnectionType
import app.graphql.StringScalarType

internal object CoursesIdFields {
    /**
     * The fragment's fields are read only when the returned __typename is CourseConnection, which
     * is why __typename is selected alongside it.
     */
    private val connectionSelection: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                "__typename",
                StringScalarType.type.notNull()
            )
            .build()
            ,
            CompiledFragment.Builder("CourseConnection", listOf("CourseConnection"))
                .selections(CoursesQueryFields.nodesSelections)
                .build()
        )

    /**
     * The value of id comes from the operation's variables at run time. The alias means the parsed
     * data sits under course, not courses.
     */
    internal val coursesSelection: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("courses", CourseConnectionType.type)
                .alias("course")
                .arguments(
                    listOf(
                        CompiledArgument.Builder("id", CompiledVariable("id"))
                            .build()
                    )
                )
                .selections(connectionSelection)
                .build()
        )
}
