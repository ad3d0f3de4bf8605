/*
 * Converts the Courses object of SelvoLiaIdsQuery, whose only field is a nodes array. Each element
 * is read and written through IdAdapter3, imported as CourseLessonAdapter. That adapter is wrapped
 * with obj(false) for the begin and end of each object, and with nullable() so that null array
 * entries are accepted.
 */
package app.graphql.adapter2

import app.courses4.SelvoLiaIdsQuery
import app.adapters.ListAdapters
import nullableadapters.NullableAdapters as NullableListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import app.graphql.adapter2.IdAdapter3 as CourseLessonAdapter

/**
 * Courses
 */
object NodesAdapter2 : Adapter<SelvoLiaIdsQuery.Courses> {
  val RESPONSE_NAMES = listOf("nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelvoLiaIdsQuery.Courses  {
    var nodes: List<SelvoLiaIdsQuery.CourseNode?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If the nodes key is absent the list stays null, and a Courses object is still returned.
        0 -> nodes = ListAdapters.readList(CourseLessonAdapter.obj(false).nullable(), reader, customScalarAdapters)
        else -> break
      }
    }

    // The cast is unchecked because of erasure, so the list is passed on exactly as it was read.
    return SelvoLiaIdsQuery.Courses(
      nodes = nodes as List<SelvoLiaIdsQuery.CourseNode>?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelvoLiaIdsQuery.Courses) {
    writer.name("nodes")
    NullableListAdapters.listAdapter(CourseLessonAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.nodes)
  }
}
