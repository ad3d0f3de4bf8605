/*
 * Describes an Apollo compiled selection tree: courses takes a filter argument and selects nodes
 * as a list of Course, and each node selects only its id. Each list nests the one declared above
 * it, so declaration order matters, because a property read before its initializer runs would be
 * null.
 */
package app.graphql.selections

import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.IdScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

object QuerySelections {
    val idFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = IdScalarType.type
        ).build()
    )

    val nodesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "nodes",
            type = CourseType.type.list()
        ).apply {
            selections(idFields)
        }.build()
    )

    val coursesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "courses",
            type = CourseConnectionType.type
        ).apply {
            // The filter argument is bound to the operation variable named filter, not to a
            // literal value.
            arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "filter",
                        value = CompiledVariable("filter")
                    ).build()
                )
            )
            selections(nodesFields)
        }.build()
    )
}
