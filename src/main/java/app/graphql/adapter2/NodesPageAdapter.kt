/*
 * Converts the courses object of the filtered-courses query, a nodes list plus a pageInfo object.
 * Each node goes through CourseAdapter wrapped in obj(true), whose buffering lets CourseAdapter
 * rewind to read the course fragment. pageInfo goes through PageInfoAdapter with obj(false) and no
 * nullable(), since it is required.
 */
package app.graphql.adapter2

import app.courses4.GetCoursesByFilterQuery as CoursesByFilterQuery
import app.adapters.ListReading as ListReader
import app.graphql.util.ListWriters as ListWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object NodesPageAdapter : Adapter<CoursesByFilterQuery.Courses> {
  val RESPONSE_NAMES: List<String> = listOf("nodes", "pageInfo")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CoursesByFilterQuery.Courses {
    var nodes: List<CoursesByFilterQuery.Node?>? = null
    var pageInfo: CoursesByFilterQuery.PageInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing nodes key leaves nodes null, while pageInfo has no such fallback.
        0 -> nodes =
            ListReader.readList(CourseAdapter.obj(true).nullable(), reader, customScalarAdapters) as List<CoursesByFilterQuery.Node?>?
        1 -> pageInfo =
            PageInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // pageInfo!! throws when the response had no pageInfo key, so a page without paging data fails
    // instead of returning partial results.
    return CoursesByFilterQuery.Courses(
      nodes = nodes as List<CoursesByFilterQuery.Node>?,
      pageInfo = pageInfo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CoursesByFilterQuery.Courses
  ) {
    writer.name("nodes")
    ListWriter.listAdapter(CourseAdapter.obj(true).nullable()).toJson(writer, customScalarAdapters, value.nodes)
    writer.name("pageInfo")
    // There is no nullable() here, matching the read side, where pageInfo is required.
    PageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
