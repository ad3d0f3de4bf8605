/*
 * Builds a paged GraphQL query over a user's course lists, where each list also reports whether
 * one given course is in it. The four variables are written to JSON under the names the document
 * declares. The response adapter decodes the reply into the nested data classes, which follow the
 * selection tree: Data to CoursesLists to edges and nodes, then each node's own course edges with
 * cover images. rootField gives the compiled selections for the same root "data" field.
 */
package app.courses5

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses.adapters.CourseListsFieldAdapter
import app.graphql.QueryType
import selections.CoursesListsFeedQuery

/**
 * courseIncluded is not a paging argument. It goes to every list's courseIncluded(courseId:)
 * field, so each WishlistNode answers for that one course.
 */
data class GetWishlistsByUserIdIncludingCourseQuery(
    val userId: Int,
    val first: Int,
    val after: String,
    val courseIncluded: Int,
) : Query<GetWishlistsByUserIdIncludingCourseQuery.Data> {
    // Operation id
    override fun id(): String = "bc578e35c0310cc0ae7ade21bcf9e849c3d0827fe15b12959550d364154045cc"

    // Operation document
    override fun document(): String =
        "query GetWishlistsByUserIdIncludingCourse(${'$'}userId: Int!, ${'$'}first: Int!, ${'$'}after: String!, ${'$'}courseIncluded: Int!) { coursesLists(userId: ${'$'}userId, first: ${'$'}first, after: ${'$'}after) { pageInfo { endCursor startCursor hasPreviousPage hasNextPage } edges { node { id title public coursesCount courseIncluded(courseId: ${'$'}courseIncluded) courses { edges { node { id title cover { imgproxyUrl } coverColor loggedHomeCover { imgproxyUrl } purchasedByUser } } } } } } }"

    /**
     * Matches the operation name in the document string.
     */
    override fun name(): String = "GetWishlistsByUserIdIncludingCourse"

    // Writes the operation variables as JSON
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Each variable is written as a name followed by its value. All four are declared non-null
        // in the document, so none is skipped or written as null. Each name must match a $
        // variable in the document.
        writer.name("userId")
        IntAdapter.toJson(writer, customScalarAdapters, userId)
        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, first)
        writer.name("after")
        // after is declared String! in the document, so a string must be sent even for the first
        // page.
        StringAdapter.toJson(writer, customScalarAdapters, after)
        writer.name("courseIncluded")
        IntAdapter.toJson(writer, customScalarAdapters, courseIncluded)
    }

    // Response adapter
    override fun adapter(): ObjectAdapter<Data> = CourseListsFieldAdapter.obj(false)

    // Root "data" field with the query's selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(CoursesListsFeedQuery.coursesListsFeedField)
        .build()

    /**
     * coursesLists is nullable, so callers must handle a reply with no lists object at all.
     */
    data class Data(
        val coursesLists: CoursesLists?,
    ) : Query.Data

    /**
     * pageInfo is always present, but the edges list and each entry in it may be null. Callers
     * filter both before reading nodes.
     */
    data class CoursesLists(
        val pageInfo: PageInfo,
        val edges: List<WishlistEdge?>?,
    )

    /**
     * For the next page, pass endCursor as the after variable while hasNextPage is true.
     */
    data class PageInfo(
        val endCursor: String?,
        val startCursor: String?,
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean,
    )

    data class WishlistEdge(
        val node: WishlistNode?,
    )

    /**
     * courseIncluded is computed for the single courseIncluded variable of this request. A
     * different course needs a new query.
     */
    data class WishlistNode(
        val id: String?,
        val title: String?,
        val isPublic: Boolean?,
        val coursesCount: Int?,
        val courseIncluded: Boolean?,
        val courses: Courses?,
    )

    data class Courses(
        val edges: List<CourseEdge?>?,
    )

    /**
     * These are separate from WishlistEdge and WishlistNode because the nested course selection has different
     * fields from the list selection.
     */
    data class CourseEdge(
        val node: CourseNode?,
    )

    /**
     * Holds only the fields the document selects inside each list's courses edges.
     */
    data class CourseNode(
        val id: String?,
        val title: String?,
        val cover: Cover?,
        val coverColor: String?,
        val loggedHomeCover: LoggedHomeCover?,
        val purchasedByUser: Boolean?,
    )

    /**
     * Cover and LoggedHomeCover have the same shape but stay separate types, one for each
     * selection in the document. Each holds a list of URL strings, not a single URL.
     */
    data class Cover(
        val imgproxyUrl: List<String>?,
    )

    data class LoggedHomeCover(
        val imgproxyUrl: List<String>?,
    )

    /**
     * An empty companion, so extension members can be attached to the type.
     */
    companion object
}
