package app.graphql3

import app.course3.ReviewsQuery
import app.graphql.readers.NodeReaders
import app.graphql.writers.NodeWriters

// Reads and writes one page of course reviews; the page info is required.
object ReviewPageAdapter : P3.a_2<ReviewsQuery.CourseReviews> {
  /**
   * Index 0 is pageInfo and 1 is nodes. The branches in a depend on this order.
   */
  val RESPONSE_NAMES = listOf("pageInfo", "nodes")

  /**
   * The page is built with pageInfo!!, so this throws NullPointerException when pageInfo never
   * arrives or is null. nodes may stay null.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): ReviewsQuery.CourseReviews {
    var pageInfo: ReviewsQuery.PageInfo? = null; var nodes: List<*>? = null

    while (true) when (reader.I0(RESPONSE_NAMES)) {
        0 -> pageInfo = P3.c_2.b(PageInfoAdapter2, false).a(reader, customScalarAdapters=customScalarAdapters)
        1 -> nodes = NodeReaders.readList(P3.c_2.a(P3.c_2.b(ReviewNodeAdapter, false)), reader, customScalarAdapters) as List<*>?
        else -> return ReviewsQuery.CourseReviews(pageInfo=pageInfo!!, nodes=nodes)
      }

  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: ReviewsQuery.CourseReviews) {
    writer.V0("pageInfo")
    P3.c_2.b(PageInfoAdapter2, false).b(writer, customScalarAdapters=customScalarAdapters, value=value.pageInfo)

    writer.V0("nodes")
    NodeWriters.listAdapter(P3.c_2.a(P3.c_2.b(ReviewNodeAdapter, false))).b(writer, customScalarAdapters=customScalarAdapters, value=value.nodes)

  }

}
