/*
 * Builds a fixed selection tree for a courses query: a courses connection with a literal filter
 * argument, whose nodes list asks only for each course's id. The lists are built leaf first:
 * idSelection feeds nodeSelection, which feeds coursesSelection, the only member visible outside
 * the object.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.IdScalarType

internal object CourseCatalogFields {

    private val idSelection: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type)
                .build()
        )

    private val nodeSelection: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("nodes", CourseType.type.list())
                .selections(idSelection)
                .build()
        )

    /**
     * The filter value is a literal, not a variable, so callers cannot change it. The alias equals
     * the field name, so the response key stays courses.
     */
    internal val coursesSelection: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("courses", CourseConnectionType.type)
                .alias("courses")
                .arguments(
                    listOf(
                        CompiledArgument.Builder("filter", "directory_hidden")
                            .build()
                    )
                )
                .selections(nodeSelection)
                .build()
        )
}
