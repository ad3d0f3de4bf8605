/*
 * Reads and writes the course object of the lessons query, which holds only a "nodes" list. Each
 * entry is a course node parsed by CourseDetailAdapter through obj(false).nullable(), so an entry
 * may be a JSON null. A missing "nodes" key leaves the list null.
 */
package app.graphql3

import app.course3.GetMiveRoLessonsQuery
import listwriting.ListWriting
import app.adapters.ListReading
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseNodesAdapter : Adapter<GetMiveRoLessonsQuery.Course2> {

  val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMiveRoLessonsQuery.Course2 {
    var nodes: List<GetMiveRoLessonsQuery.Node?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Because of nullable() on the element adapter, an array entry that is JSON null comes
        // back as a null element instead of failing the read.
        0 -> nodes = ListReading.read(CourseDetailAdapter.obj(false).nullable(), reader, customScalarAdapters) as List<GetMiveRoLessonsQuery.Node?>?
        else -> break@loop
      }
    }

    // If "nodes" never appeared, nodes is still null here and Course2 is built with a null list.
    return GetMiveRoLessonsQuery.Course2(
      nodes = nodes as List<GetMiveRoLessonsQuery.Node>?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMiveRoLessonsQuery.Course2) {
    writer.name("nodes")
    // The write side uses the same nullable element adapter, so null entries go out as JSON nulls.
    ListWriting.wrap(CourseDetailAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.nodes)
  }
}
