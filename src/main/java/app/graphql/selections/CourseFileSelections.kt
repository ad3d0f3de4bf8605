/*
 * Selects courseFile by the id operation variable and reads only its nullable url string.
 * urlSelections is declared first because courseFileSelections nests it, and object properties
 * initialize in order.
 */
package app.graphql.selections

import app.graphql.CourseFileType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object CourseFileSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val urlSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("url", StringScalarType.type).build()
        )

    val courseFileSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("courseFile", CourseFileType.type)
                .apply { arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())) }
                .apply { selections(urlSelections) }
                .build()
        )
}
