/*
 * Handles the course object of the price query, whose only key, "nodes", holds a list of product
 * nodes. List reading and writing are delegated to ListReading and ListWriting, with
 * ProductAdapter as the element adapter.
 */
package app.graphql3

import app.course3.GetCoursePriceQuery
import listwriting.ListWriting
import app.adapters.ListReading
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductListAdapter : Adapter<GetCoursePriceQuery.Course2> {

  val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursePriceQuery.Course2 {
    var nodes: List<GetCoursePriceQuery.Node?>? = null

    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        // Each element goes through obj(false).nullable(), so a null entry in the JSON array stays
        // a null Node in the list.
        0 -> nodes = ListReading.read(ProductAdapter.obj(false).nullable(), reader, customScalarAdapters) as List<GetCoursePriceQuery.Node?>?
        else -> break@loop
      }
    }

    return GetCoursePriceQuery.Course2(
      nodes = nodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursePriceQuery.Course2) {
    writer.name("nodes")
    // Writes the list with the same nullable element adapter used for reading, so null entries
    // come back out as JSON nulls.
    ListWriting.wrap(ProductAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.nodes)
  }
}
