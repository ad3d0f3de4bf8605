/*
 * Describes a courses field keyed by the id variable. Its nodes list carries __typename and two
 * Course fragments, one using CourseFields.courseDetailSelections and one using
 * CourseTreeFields.courseSelections. Nesting runs from courses to nodes to the fragments, so the
 * lists are declared in reverse nesting order.
 */
package app.graphql.selections

import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.StringScalarType
import app.graphql.response.CourseFields
import app.graphql.response.CourseTreeFields
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object CourseNodesSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val typenameAndCourseSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
            CompiledFragment.Builder("Course", listOf("Course"))
                .apply { selections(CourseFields.courseDetailSelections) }
                .build(),
            CompiledFragment.Builder("Course", listOf("Course"))
                .apply { selections(CourseTreeFields.courseSelections) }
                .build()
        )

    val nodesSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("nodes", CourseType.type.list())
                .apply { selections(typenameAndCourseSelections) }
                .build()
        )

    val coursesSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("courses", CourseConnectionType.type)
                .apply { arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())) }
                .apply { selections(nodesSelections) }
                .build()
        )
}
