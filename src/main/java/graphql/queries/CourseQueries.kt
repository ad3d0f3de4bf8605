/*
 * Holds precompiled Apollo selection sets for a courses lookup. courseSelections requests the
 * courses field, passing the id variable as its id argument, and selects connectionSelections
 * inside it: the non-null __typename plus, on CourseConnection objects, the fields of
 * CourseFragments.courseNodeFields.
 */
package graphql.queries

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import course.graphql.CourseFragments

import app.graphql.CourseConnectionType
import app.graphql.StringScalarType

object CourseQueries {
    val connectionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalarType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "CourseConnection",
            listOf("CourseConnection")
        ).apply {
            selections(CourseFragments.courseNodeFields)
        }.build()
    )

    val courseSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "courses",
            CourseConnectionType.type
        ).apply {
            // The response carries this field under the key course rather than courses.
            alias("course")

            arguments(listOf(
                CompiledArgument.Builder(
                    "id",
                    CompiledVariable("id")
                ).build()
            ))
            selections(connectionSelections)
        }.build()
    )

}
