package app.graphql.response

import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.IdScalarType
import fieldutil.buildRequest
import graphqlapi.Field2

internal object CourseSummaryFields {
    /**
     * Only the main category's id is fetched. mainCategory itself may be null.
     */
    val mainCategoryIdSelections =
        listOf(
            Field2.Builder("id", IdScalarType.type).build()
        )

    /**
     * Spread into the Course fragment of CourseListFields.
     */
    val courseSummarySelections =
        listOf(
            "id".buildRequest(IdScalarType.type),
            Field2.Builder("mainCategory", CategoryType.type).apply { selections = mainCategoryIdSelections }.build(),
            Field2.Builder("isBasic", BooleanScalarType.type).build(),
            "purchasedByUser".buildRequest(BooleanScalarType.type)
        )
}
