/*
 * Fetches one page of reviews for a course as an Apollo GraphQL query. The three constructor
 * values become the query variables, and serializeVariables writes them into the request.
 * adapter() turns the response JSON into the nested Data, CourseReviews, Node, PageInfo and User2
 * classes. The variable names and selected fields in document() must stay in step with the
 * serializer and with those classes.
 */
package app.course3

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.common.HashCombiner
import app.graphql.QueryType
import app.graphql.courses.CourseReviewQueryDefinitions
import app.graphql3.CourseReviewsAdapter

data class ReviewsQuery(
  val courseId: Int,
  val first: Int,
  val after: String
):
    Query<ReviewsQuery.Data> {

    /**
     * Apollo reports this constant as the operation id, for example when persisted queries are
     * used.
     */
    override fun id(): String = "e44d7714d6f5f15b1477d2c8f5ca075f903e69de38f3dd987318ccaac7bf694c"

    override fun document(): String = "query Reviews(\$courseId: Int!, \$first: Int!, \$after: String!) { courseReviews(courseId: \$courseId, first: \$first, after: \$after) { pageInfo { endCursor startCursor hasPreviousPage hasNextPage } nodes { id body createdAt voteUp user { fullNameOrPermalink avatarUrl(sizes: [{ width: 200 height: 200 } ]) avatarImgproxyUrl id } } } }"

    override fun name(): String = "Reviews"

    /**
     * Writes courseId, first and after in the order document() declares them, and the names used
     * here must match $courseId, $first and $after.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      writer.name("courseId")
      HashCombiner.writeField(courseId, IntAdapter, writer, customScalarAdapters, "first")
      HashCombiner.writeField(first, IntAdapter, writer, customScalarAdapters, "after")
      StringAdapter.toJson(writer, customScalarAdapters, after)
    }


  /**
   * Passing false asks Apollo's obj wrapper not to buffer the response before CourseReviewsAdapter
   * reads it.
   */
  override fun adapter(): ObjectAdapter<Data> = CourseReviewsAdapter.obj(false)

    override fun rootField(): CompiledField {
      val builder = CompiledField.Builder("data", QueryType.type)
      builder.selections(CourseReviewQueryDefinitions.courseReviewsQuery)
      return builder.build()
    }

  data class Data(val courseReviews: CourseReviews?): Query.Data

  data class CourseReviews(
    val pageInfo: PageInfo,
    val nodes: List<Node?>?
  )

  data class Node(
    val id: String?,
    val body: String?,
    val createdAt: Int?,
    val voteUp: Boolean?,
    val user: User2?
  )

  /**
   * Only the two has-page flags are non-null, so callers can test hasNextPage without a null check
   * while endCursor may still be null.
   */
  data class PageInfo(
    val endCursor: String?,
    val startCursor: String?,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean
  )

  data class User2(
    val fullNameOrPermalink: String?,
    val avatarUrl: List<String?>?,
    val avatarImgproxyUrl: List<String?>?,
    val id: String?
  )

  companion object
}
