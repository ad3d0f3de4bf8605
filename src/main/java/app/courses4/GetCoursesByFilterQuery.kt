/*
 * Defines a paginated GraphQL query that lists courses matching a filter. Six required variables
 * are written in a fixed order: order, page size first, cursor after, filter, filterParams and
 * catalog. CoursesPageAdapter reads the response into Data, which holds a nullable list of nodes
 * carrying BasicCourse2 data, plus PageInfo cursors for further pages. A companion invoke accepts
 * null order and catalog and sends empty strings in their place.
 */
package app.courses4

import app.course2.BasicCourse2
import app.graphql.QueryType
import app.graphql.adapter2.CoursesPageAdapter
import app.graphql.selections.CourseListPageFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * All six fields are non-null because the query text declares every variable with !, so even the
 * first page needs some after string from the caller.
 */
data class GetCoursesByFilterQuery(
    val order: String,
    val first: Int,
    val after: String,
    val filter: String,
    val filterParams: Int,
    val catalog: String
) : Query<GetCoursesByFilterQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(CourseListPageFields.coursesSelection).build()
    override fun adapter(): Adapter<Data> = CoursesPageAdapter.obj()

    override fun id(): String = "64413804ebb05125fc47052aa3fd7124c2064ccdb9069b062931b91da014e71b"
    override fun document(): String = QUERY_DOCUMENT

    /**
     * Every variable is always written, name first and then value, and each name must match a $
     * declaration in QUERY_DOCUMENT. For example, first = 20 and after = "abc" write "first": 20
     * and "after": "abc".
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("order")
        StringAdapter.toJson(writer, customScalarAdapters, order)
        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, first)
        writer.name("after")
        StringAdapter.toJson(writer, customScalarAdapters, after)
        writer.name("filter")
        StringAdapter.toJson(writer, customScalarAdapters, filter)
        writer.name("filterParams")
        IntAdapter.toJson(writer, customScalarAdapters, filterParams)
        writer.name("catalog")
        StringAdapter.toJson(writer, customScalarAdapters, catalog)
    }

    /**
     * The name starts lowercase to match query getCoursesByFilter in the query text.
     */
    override fun name(): String = "getCoursesByFilter"

    data class Data(val courses: Courses?) : Query.Data

    /**
     * pageInfo is always present, but nodes may be null. In the usual cursor scheme, endCursor is
     * passed as after for the next page while hasNextPage is true.
     */
    data class Courses(val nodes: List<Node>?, val pageInfo: PageInfo)

    data class Node(val __typename: String, val basicCourseWithoutChild: BasicCourse2)

    /**
     * Both cursors are nullable, so a page with no cursor must be handled before paging on.
     */
    data class PageInfo(
        val endCursor: String?,
        val startCursor: String?,
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean
    )

    /**
     * invoke(null, 20, "", "x", 1, null) builds a query whose order and catalog are both "", with
     * the other values passed through unchanged.
     */
    companion object {
        /** The query with an optional order and catalog: a missing one is sent empty. */
        operator fun invoke(order: String?, first: Int, after: String, filter: String, filterParams: Int, catalog: String?): GetCoursesByFilterQuery =
            GetCoursesByFilterQuery(order.orEmpty(), first, after, filter, filterParams, catalog.orEmpty())
        /**
         * The BasicCourseWithoutChild fragment selects no child courses field, unlike BasicCourse
         * in the basic-content query, so BasicCourse2 holds no nested courses.
         */
        val QUERY_DOCUMENT: String
            get() = "query getCoursesByFilter(\$order: String!, \$first: Int!, \$after: String!, \$filter: String!, \$filterParams: Int!, \$catalog: String!) { courses: courses(first: \$first, order: \$order, after: \$after, filter: \$filter, filterParams: \$filterParams, catalog: \$catalog) { nodes { __typename ...BasicCourseWithoutChild } pageInfo { endCursor startCursor hasPreviousPage hasNextPage } } }  fragment BasicCourseWithoutChild on Course { id title aasmState isBasic specialization guidedProject openUntil openForPlusV2Until coverColor directoryHidden nonPurchaseable courseLessonsCount availableAudioLanguages overallVideoDuration publishedAt startsAt language cover { imgproxyUrl } finalPriceInApp teacherRole teacher { aboutMe fullNameOrPermalink avatarImgproxyUrl id } teachers { id avatarUrl avatarImgproxyUrl fullNameOrPermalink aboutMe descriptionMd } mainCategory { id } votesUpRate votesUpCount purchasesCount }"
    }
}
