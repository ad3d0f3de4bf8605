package app.course3

import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.common.HashCombiner
import app.graphql.QueryType
import app.graphql.courses.CourseReviewQueryDefinitions
import app.graphql3.CourseReviewsAdapter

data class ReviewsQuery(
  val courseId: Int,
  val first: Int,
  val after: String
):
    P_2<ReviewsQuery.Data> {

    override fun c(): String = "e44d7714d6f5f15b1477d2c8f5ca075f903e69de38f3dd987318ccaac7bf694c"

    /**
     * All three variables are declared non-null here, so `after` must be sent as a string even
     * when fetching the first page.
     */
    override fun d(): String = "query Reviews(\$courseId: Int!, \$first: Int!, \$after: String!) { courseReviews(courseId: \$courseId, first: \$first, after: \$after) { pageInfo { endCursor startCursor hasPreviousPage hasNextPage } nodes { id body createdAt voteUp user { fullNameOrPermalink avatarUrl(sizes: [{ width: 200 height: 200 } ]) avatarImgproxyUrl id } } } }"

    override fun name(): String = "Reviews"

    /**
     * Field names are written one call ahead of their values: "courseId" before its value, then
     * "first" and "after" passed along with the value before them. Keep this order when adding
     * variables.
     */
    override fun e(writer: e_2, customScalarAdapters: y_2) {
      writer.V0("courseId")
      HashCombiner.writeField(courseId, c_2.b, writer, customScalarAdapters, "first")
      HashCombiner.writeField(first, c_2.b, writer, customScalarAdapters, "after")
      c_2.a.b(writer, customScalarAdapters, after)
    }


  override fun b(): K_2<Data> = c_2.b(CourseReviewsAdapter.dataAdapter, false)

    override fun a(): p_2 {
      val builder = p_2.a_2("data", QueryType.type)
      builder.b(CourseReviewQueryDefinitions.courseReviewsQuery)
      return builder.a()
    }

  /**
   * Callers must handle a null courseReviews, a null nodes list and null entries inside it.
   */
  data class Data(val courseReviews: CourseReviews?): P_2.a_2

  data class CourseReviews(
    val pageInfo: PageInfo,
    val nodes: List<Node?>?
  )

  data class Node(
    val id: String?,
    val body: String?,
    val createdAt: Int?,
    val voteUp: Boolean?,
    val user: User?
  )

  data class PageInfo(
    val endCursor: String?,
    val startCursor: String?,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean
  )

  /**
   * avatarUrl asks for one 200 by 200 size but still comes back as a list.
   */
  data class User(
    val fullNameOrPermalink: String?,
    val avatarUrl: List<String?>?,
    val avatarImgproxyUrl: List<String?>?,
    val id: String?
  )

  companion object
}
