/*
 * Describes the course list for the filter value visible_purchased and the userId variable. For
 * each course it reads the id, title, state, access flag, cover colour, main category id, cover
 * image URLs and teacher. Lists nest from coursesSelections through nodesSelections and
 * courseSelections down to three small object lists. Those small lists appear first because object
 * properties initialize top to bottom.
 */
package app.graphql.selections

import app.core.TaskCallbacks
import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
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

object PurchasedCoursesSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val idSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            IdScalarType.type
        ).build()
    )
    /**
     * imgproxyUrl is a nullable list of non-null strings: the list may be absent, but no entry in
     * it may be null.
     */
    val coverSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "imgproxyUrl",
            StringScalarType.type.notNull().list()
        ).build()
    )
    /**
     * Teacher name and id, both nullable.
     */
    val teacherSelections: List<CompiledSelection> = listOf(
            TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
            TaskCallbacks.buildRequest("id", IdScalarType.type)
        )

    /**
     * userAccess is built directly as a nullable Boolean. The mainCategory, cover and teacher
     * object fields each nest one of the lists above.
     */
    val courseSelections: List<CompiledSelection> = listOf(
            TaskCallbacks.buildRequest("id", IdScalarType.type),
            TaskCallbacks.buildRequest("title", StringScalarType.type),
            TaskCallbacks.buildRequest("aasmState", StringScalarType.type),
            CompiledField
                .Builder("userAccess", BooleanScalarType.type)
                .build(),
            TaskCallbacks.buildRequest("coverColor", StringScalarType.type),
            CompiledField
                .Builder("mainCategory", CategoryType.type)
                .apply { selections(idSelections) }
                .build(),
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
                    // Uses the same filter value and userId binding as EnrolledCoursesSelections,
                    // so the two differ only in the fields read per course.
                    arguments(listOf(
                        DeeplinkCallback.buildRequest("filter", "visible_purchased"),
                        CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
                    ))
                }.apply { selections(nodesSelections) }
                .build()
        )
}
