/*
 * Builds the selection for fetching courses by the id variable, answered under the alias course.
 * The connection's fields come from CourseListFields.courseNodesSelections through a fragment on
 * CourseConnection, paired with __typename so the parser can check the type.
 */
package app.graphql.selections

import app.graphql.response.CourseListFields
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import app.graphql.CourseConnectionType
import app.graphql.StringScalarType

internal object CoursesDetailFields {

    private val connectionSelection: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                "__typename",
                StringScalarType.type.notNull()
            )
            .build()
            ,
            CompiledFragment.Builder("CourseConnection", listOf("CourseConnection"))
                .selections(CourseListFields.courseNodesSelections)
                .build()
        )

    /**
     * The alias changes only the response key: parsed data is found under course, while the server
     * still resolves the courses field.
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
