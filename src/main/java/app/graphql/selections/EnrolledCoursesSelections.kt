/*
 * Selects courses for the filter value visible_purchased and the userId variable. For each course
 * it reads only the id, unit count, completion flag and start time. Nesting runs from courses to
 * nodes to courseSelections, and each list is declared before the one that uses it.
 */
package app.graphql.selections

import app.core.TaskCallbacks
import app.graphql.BooleanScalarType
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.links.DeeplinkCallback
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object EnrolledCoursesSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val courseSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("courseUnitsCount", IntScalarType.type).build(),
            CompiledField.Builder("completedByUser", BooleanScalarType.type).build(),
            TaskCallbacks.buildRequest("startsAt", IntScalarType.type)
        )

    val nodesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("nodes", CourseType.type.list()).apply { selections(courseSelections) }.build()
        )

    val coursesSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("courses", CourseConnectionType.type)
                .apply {
                    // The filter entry comes from DeeplinkCallback.buildRequest and must yield a
                    // CompiledArgument. userId binds to the operation variable of that name.
                    arguments(listOf(
                        DeeplinkCallback.buildRequest("filter", "visible_purchased"),
                        CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
                    ))
                }.apply { selections(nodesSelections) }
                .build()
        )
}
