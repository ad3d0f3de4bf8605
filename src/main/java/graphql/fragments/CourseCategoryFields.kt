/*
 * Builds, once at object initialization, the compiled GraphQL selections for a course's category
 * data. idSelections holds only an id field and serves as the sub-selection of mainCategory, so
 * the category is requested with just its id. selections requests the course id, mainCategory and
 * isBasic, and CoursePreviewFields nests that list in its Course fragment.
 */
package graphql.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.IdScalarType

internal object CourseCategoryFields {

    val idSelections: List<CompiledSelection>

    val selections: List<CompiledSelection>

    init {
        val id = CompiledField.Builder(
            name = "id",
            type = IdScalarType.type
        ).build()

        // This must be assigned before mainCategory is built below, which reads it.
        this.idSelections = listOf<CompiledSelection>(id)

        val category = CompiledField.Builder(
            name = "mainCategory",
            type = CategoryType.type
        ).selections(this.idSelections).build()

        val courseId = CompiledField.Builder(
            name = "id",
            type = IdScalarType.type
        ).build()

        val isBasic = CompiledField.Builder(
            name = "isBasic",
            type = BooleanScalarType.type
        ).build()

        this.selections = listOf<CompiledSelection>(courseId, category, isBasic)
    }
}
