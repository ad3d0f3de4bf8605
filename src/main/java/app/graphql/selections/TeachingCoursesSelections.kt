/*
 * Describes courses for the filter value teaching and the userId variable. For each course it
 * reads the same fields as PurchasedCoursesSelections, with mainCategory placed second. Nesting
 * runs from courses to nodes to courseSelections, then to the category, cover and teacher lists.
 * Each list is declared after those it nests because object properties initialize in order.
 */
package app.graphql.selections

import app.core.TaskCallbacks
import app.graphql.AttachmentType
import app.graphql.CategoryType
import app.graphql.BooleanScalarType
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.IdScalarType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.links.DeeplinkCallback
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object TeachingCoursesSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val categoryIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            IdScalarType.type
        ).build()
    )
    /**
     * A nullable list of non-null image URL strings.
     */
    val coverSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "imgproxyUrl",
            StringScalarType.type.notNull().list()
        ).build()
    )
    /**
     * Only the teacher's name and id, both nullable.
     */
    val teacherSelections: List<CompiledSelection> =
        listOf(
            TaskCallbacks.buildRequest(
                "fullNameOrPermalink",
                StringScalarType.type
            ),
            TaskCallbacks.buildRequest("id", IdScalarType.type)
        )

    /**
     * mainCategory, cover and teacher each nest one list above, and the remaining fields are
     * nullable scalars. userAccess is built directly rather than through
     * TaskCallbacks.buildRequest.
     */
    val courseSelections: List<CompiledSelection> =
        listOf(
            TaskCallbacks.buildRequest("id", IdScalarType.type),
            CompiledField.Builder(
                "mainCategory",
                CategoryType.type
            ).apply { selections(categoryIdSelections) }.build(),
            TaskCallbacks.buildRequest("title", StringScalarType.type),
            TaskCallbacks.buildRequest("aasmState", StringScalarType.type),
            CompiledField
                .Builder("userAccess", BooleanScalarType.type)
                .build(),
            TaskCallbacks.buildRequest("coverColor", StringScalarType.type),
            CompiledField
                .Builder("cover", AttachmentType.type)
                .apply { selections(coverSelections) }
                .build(),
            CompiledField
                .Builder("teacher", UserType.type)
                .apply { selections(teacherSelections) }
                .build()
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
                    // The filter value teaching separates this list from the purchased and
                    // enrolled ones, which pass visible_purchased. userId binds to the operation
                    // variable.
                    arguments(listOf(
                        DeeplinkCallback.buildRequest("filter", "teaching"),
                        CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
                    ))
                }.apply { selections(nodesSelections) }
                .build()
        )
}
