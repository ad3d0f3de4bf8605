/*
 * Lists the fields fetched for a course summary: its id, the isBasic and purchasedByUser flags,
 * and its mainCategory reduced to that category's id through a nested selection.
 */
package app.graphql.response

import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.IdScalarType
import fieldutil.buildRequest
import com.apollographql.apollo3.api.CompiledField

internal object CourseSummaryFields {
    /**
     * Kept above courseSummarySelections, which reads it while the object initializes; moved
     * below, it would be null there.
     */
    val mainCategoryIdSelections =
        listOf(
            CompiledField.Builder("id", IdScalarType.type).build()
        )

    val courseSummarySelections =
        listOf(
            "id".buildRequest(IdScalarType.type),
            CompiledField.Builder("mainCategory", CategoryType.type).apply { selections(mainCategoryIdSelections) }.build(),
            CompiledField.Builder("isBasic", BooleanScalarType.type).build(),
            "purchasedByUser".buildRequest(BooleanScalarType.type)
        )
}
