/*
 * Converts the courses object of the basic-content query, which holds only an edges list, to and
 * from CoursesBasicContentQuery.Courses. Each list element is read and written by NodeAdapter
 * through obj(false).nullable(), so an element may be null. The list is read with
 * ListReader.readList and written with ListWriter.listAdapter.
 */
package app.graphql.adapter2

import app.courses4.GetCoursesBasicContentQuery as CoursesBasicContentQuery
import app.adapters.ListReading as ListReader
import app.graphql.util.ListWriters as ListWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object EdgesAdapter : Adapter<CoursesBasicContentQuery.Courses> {
  val RESPONSE_NAMES: List<String> = listOf("edges")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CoursesBasicContentQuery.Courses {
    var edges: List<CoursesBasicContentQuery.Edge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The readList result is cast to the expected list type, and a missing edges key leaves
        // edges null.
        0 -> edges =
            ListReader.readList(NodeAdapter.obj(false).nullable(), reader, customScalarAdapters) as List<CoursesBasicContentQuery.Edge>?
        else -> break
      }
    }
    return CoursesBasicContentQuery.Courses(
      edges = edges
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CoursesBasicContentQuery.Courses
  ) {
    writer.name("edges")
    // Writing uses the same element adapter as reading, so each edge is written in the shape it is
    // read in.
    ListWriter.listAdapter(NodeAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.edges)
  }
}
