/*
 * Builds the selection for a courses query filtered by the ids variable: courses, then edges, then
 * each edge's node. The node's fields come from CourseFields.courseDetailSelections through a
 * fragment on Course. The private lists are declared leaf first, because each later list nests the
 * one above it.
 */
package app.graphql.selections

import app.graphql.response.CourseFields
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.CourseConnectionType
import app.graphql.CourseEdgeType
import app.graphql.CourseType
import app.graphql.StringScalarType

internal object CourseEdgesFields {
    /**
     * The fragment applies only when the node's __typename is Course. Selecting __typename is what
     * lets the parser tell.
     */
    private val nodeFragment : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull() )
                .build(),
            CompiledFragment.Builder("Course", listOf("Course"))
                .selections(CourseFields.courseDetailSelections)
                .build()
        )

    private val nodeSelection : List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("node", CourseType.type)
                .selections(nodeFragment)
                .build()
        )

    private val edgesSelection : List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("edges", CourseEdgeType.type.list())
                .selections(nodeSelection)
                .build()
        )
    /**
     * ids is bound to a variable rather than a literal, so one compiled selection serves any set
     * of ids passed in the operation's variables.
     */
    internal val coursesSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("courses", CourseConnectionType.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder("ids", CompiledVariable("ids"))
                            .build()
                    )
                )
                .selections(edgesSelection)
                .build()
        )
}
