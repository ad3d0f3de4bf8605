/*
 * Converts the courses object of the teacher's-courses query, a single nodes list, to and from
 * GetCoursesOfTeacherQuery.Courses. Each element goes through CourseSummaryAdapter with
 * obj(false).nullable(), so null entries stay null in the list. Reading uses ListReader.readList
 * and writing uses ListWriter.listAdapter, both with that same element adapter.
 */
package app.graphql.adapter2

import app.courses4.GetCoursesOfTeacherQuery
import app.adapters.ListReading as ListReader
import app.graphql.util.ListWriters as ListWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object NodesAdapter : Adapter<GetCoursesOfTeacherQuery.Courses> {
  val RESPONSE_NAMES: List<String> = listOf("nodes")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCoursesOfTeacherQuery.Courses {
    var nodes: List<GetCoursesOfTeacherQuery.Node?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing nodes key leaves nodes null; otherwise the readList result is cast to the list
        // type the Courses constructor takes.
        0 -> nodes =
            ListReader.readList(CourseSummaryAdapter.obj(false).nullable(), reader, customScalarAdapters) as List<GetCoursesOfTeacherQuery.Node?>?
        else -> break
      }
    }
    return GetCoursesOfTeacherQuery.Courses(
      nodes = nodes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCoursesOfTeacherQuery.Courses
  ) {
    writer.name("nodes")
    ListWriter.listAdapter(CourseSummaryAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.nodes)
  }
}
