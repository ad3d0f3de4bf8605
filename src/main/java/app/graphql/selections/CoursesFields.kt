/*
 * Builds the selection for a courses query keyed by the id variable. The connection's fields come
 * from CourseDescriptionFields.descriptionNodesSelections through a fragment on CourseConnection,
 * and the result is read under the alias course.
 */
package app.graphql.selections

import app.graphql.response.CourseDescriptionFields
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import app.graphql.CourseConnectionType
import app.graphql.StringScalarType

internal object CoursesFields {

    /**
     * __typename sits next to the fragment so the parser can confirm the object is a
     * CourseConnection before it reads the fragment's fields.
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
                .selections(CourseDescriptionFields.descriptionNodesSelections)
                .build()
        )

    /**
     * id is an operation variable, so callers supply it per request. The alias renames the
     * response key from courses to course.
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
