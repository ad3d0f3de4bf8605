/*
 * Declares a courses field that takes the id variable and is aliased to course. It returns
 * __typename, plus the fields of CourseNodeListFields.courseNodeListSelections when the type is
 * CourseConnection.
 */
package app.graphql.selections

import app.graphql.CourseConnectionType
import app.graphql.StringScalarType
import app.graphql.response.CourseNodeListFields
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object CourseConnectionSelections {
    // On a field builder, c holds the alias, e the arguments and f the child selections.
    val typenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
            CompiledFragment.Builder("CourseConnection", listOf("CourseConnection"))
                .apply { selections(CourseNodeListFields.courseNodeListSelections) }
                .build()
        )

    val coursesSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("courses", CourseConnectionType.type)
                .apply { alias("course") }
                .apply { arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())) }
                .apply { selections(typenameSelections) }
                .build()
        )
}
