/*
 * Converts one page of course reviews. pageInfo goes through PageInfoAdapter2, and nodes go
 * through list helpers around ReviewNodeAdapter; reading and writing use the same order.
 */
package app.graphql3

import app.course3.ReviewsQuery
import app.adapters.ListReading as NodeReaders
import app.graphql.util.ListWriters as NodeWriters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Reads and writes one page of course reviews; the page info is required.
object ReviewPageAdapter : Adapter<ReviewsQuery.CourseReviews> {
  /**
   * Index 0 is pageInfo and index 1 is nodes; the read branches follow these positions.
   */
  val RESPONSE_NAMES = listOf("pageInfo", "nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewsQuery.CourseReviews {
    var pageInfo: ReviewsQuery.PageInfo? = null; var nodes: List<*>? = null

    // If the object ends without a pageInfo key, pageInfo!! throws a NullPointerException while
    // CourseReviews is built. nodes, by contrast, may be absent and stays null.
    while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable() here, so a JSON null pageInfo goes to the object adapter itself
        // instead of becoming null.
        0 -> pageInfo = PageInfoAdapter2.obj(false).fromJson(reader, customScalarAdapters=customScalarAdapters)
        // Each node is read through ReviewNodeAdapter wrapped in nullable(), so a null entry
        // becomes a null element, as the List<ReviewsQuery.Node?>? cast expects.
        1 -> nodes = NodeReaders.readList(ReviewNodeAdapter.obj(false).nullable(), reader, customScalarAdapters) as List<*>?
        else -> return ReviewsQuery.CourseReviews(pageInfo=pageInfo!!, nodes=nodes as List<ReviewsQuery.Node?>?)
      }

  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewsQuery.CourseReviews) {
    writer.name("pageInfo")
    // value.pageInfo is passed to the non-nullable object adapter, so the model's pageInfo is
    // never null when written.
    PageInfoAdapter2.obj(false).toJson(writer, customScalarAdapters=customScalarAdapters, value=value.pageInfo)

    writer.name("nodes")
    // nodes are written with NodeWriters.listAdapter around the same nullable ReviewNodeAdapter
    // used for reading.
    NodeWriters.listAdapter(ReviewNodeAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters=customScalarAdapters, value=value.nodes)

  }

}
