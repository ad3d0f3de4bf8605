/*
 * Describes the response tree of a query that looks up courses lists by the id variable and, for
 * each list, its courses with detailed per-course fields. The tree is assembled bottom-up: cover
 * URLs and the teacher name feed the course fields, which sit under node and edges inside each
 * list. Each list in turn sits under node and edges of the coursesLists connection. Properties
 * must stay declared after the properties they reference, since the object initializes them top to
 * bottom.
 */
package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CourseConnectionType
import app.graphql.CourseEdgeType
import app.graphql.CourseType
import app.graphql.CoursesListConnectionType
import app.graphql.CoursesListEdgeType
import app.graphql.CoursesListType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.UserType

object CoursesListByIdQuery {
    /**
     * imgproxyUrl is a nullable list whose elements are non-null strings, because notNull is
     * applied to the element type before list wraps it.
     */
    @JvmField
    val imgproxyUrlSelections: List<CompiledSelection> = listOf(CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build())

    @JvmField
    val teacherSelections: List<CompiledSelection> = listOf(CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build())

    /**
     * Per-course fields. Beyond the shared id, title, cover and coverColor, this query alone asks
     * for userAccess, aasmState, completedByUser, the teacher's fullNameOrPermalink and
     * openForPlusV2Until.
     */
    @JvmField
    val courseSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("cover", AttachmentType.type).selections(imgproxyUrlSelections).build(),
        CompiledField.Builder("coverColor", StringScalarType.type).build(),
        CompiledField.Builder("userAccess", BooleanScalarType.type).build(),
        CompiledField.Builder("aasmState", StringScalarType.type).build(),
        CompiledField.Builder("completedByUser", BooleanScalarType.type).build(),
        CompiledField.Builder("teacher", UserType.type).selections(teacherSelections).build(),
        CompiledField.Builder("openForPlusV2Until", IntScalarType.type).build()
    )

    @JvmField
    val nodeSelections: List<CompiledSelection> = listOf(CompiledField.Builder("node", CourseType.type).selections(courseSelections).build())

    @JvmField
    val edgeSelections: List<CompiledSelection> = listOf(CompiledField.Builder("edges", CourseEdgeType.type.list()).selections(nodeSelections).build())

    /**
     * Each list carries id, title, public, coursesCount and its courses connection, but none of
     * the user, vote or timestamp fields that the mutations request.
     */
    @JvmField
    val coursesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("public", BooleanScalarType.type).build(),
        CompiledField.Builder("coursesCount", IntScalarType.type).build(),
        CompiledField.Builder("courses", CourseConnectionType.type).selections(edgeSelections).build()
    )

    @JvmField
    val nodeListSelections: List<CompiledSelection> = listOf(CompiledField.Builder("node", CoursesListType.type).selections(coursesSelections).build())

    @JvmField
    val edgeListSelections: List<CompiledSelection> = listOf(CompiledField.Builder("edges", CoursesListEdgeType.type.list()).selections(nodeListSelections).build())

    /**
     * Even a lookup by id goes through the coursesLists connection, so a caller reaches the list
     * through edges, then node. No pageInfo is selected, so this result carries no paging cursors.
     */
    @JvmField
    val coursesListByIdField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "coursesLists", CoursesListConnectionType.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("id", CompiledVariable("id")).build()
            )
        ).selections(edgeListSelections).build()
    )
}
