/*
 * Describes the response tree of a paged listing of courses lists through the coursesLists
 * connection, using the same after, first and userId variables as CoursesListsFeedQuery. Each page
 * yields pageInfo and edges of lists, and each list yields its courses with one cover and a
 * purchase flag. The tree matches the feed's minus loggedHomeCover and courseIncluded, so this
 * operation needs no courseIncluded variable. Properties sit below the properties they reference,
 * because the object initializes them top to bottom.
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
import app.graphql.PageInfoType
import app.graphql.StringScalarType

object CoursesListsPageQuery {
    /**
     * Cursor fields for paging. The two booleans are non-null, and both cursors are nullable.
     */
    @JvmField
    val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("endCursor", StringScalarType.type).build(),
        CompiledField.Builder("startCursor", StringScalarType.type).build(),
        CompiledField.Builder("hasPreviousPage", BooleanScalarType.type.notNull()).build(),
        CompiledField.Builder("hasNextPage", BooleanScalarType.type.notNull()).build()
    )

    /**
     * The element strings are non-null, but the list itself may be null, because notNull is
     * applied before list.
     */
    @JvmField
    val imgproxyUrlSelections: List<CompiledSelection> = listOf(CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build())

    /**
     * Only one cover is selected here, with its imgproxyUrl list, plus coverColor and
     * purchasedByUser.
     */
    @JvmField
    val courseSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("cover", AttachmentType.type).selections(imgproxyUrlSelections).build(),
        CompiledField.Builder("coverColor", StringScalarType.type).build(),
        CompiledField.Builder("purchasedByUser", BooleanScalarType.type).build()
    )

    @JvmField
    val nodeSelections: List<CompiledSelection> = listOf(CompiledField.Builder("node", CourseType.type).selections(courseSelections).build())

    @JvmField
    val edgeSelections: List<CompiledSelection> = listOf(CompiledField.Builder("edges", CourseEdgeType.type.list()).selections(nodeSelections).build())

    /**
     * This list shape has no courseIncluded field, unlike the feed's.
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
    val pageEdgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", PageInfoType.type.notNull()).selections(pageInfoSelections).build(),
        CompiledField.Builder("edges", CoursesListEdgeType.type.list()).selections(nodeListSelections).build()
    )

    /**
     * The arguments take their values from the executing operation's variables. For example, first
     * = 20 with after set to the previous endCursor asks for the following 20 lists under the
     * connection convention, and a null after starts from the beginning.
     */
    @JvmField
    val coursesListsPageField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "coursesLists", CoursesListConnectionType.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("after", CompiledVariable("after")).build(),
                CompiledArgument.Builder("first", CompiledVariable("first")).build(),
                CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
            )
        ).selections(pageEdgeSelections).build()
    )
}
