/*
 * Converts the paged Posts object of GetUserTaskQuery between JSON and its model. The pageInfo
 * object goes to PageInfoAdapter2 and each element of the edges array goes to NodeAdapter2. Both
 * nested adapters are wrapped with obj(false), which handles the begin and end of each object
 * without buffering. Edge elements are also wrapped with nullable(), so a JSON null inside the
 * array is accepted.
 */
package app.graphql.adapter2

import app.courses4.GetUserTaskQuery
import app.adapters.ListAdapters
import nullableadapters.NullableAdapters as NullableListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list

/**
 * Posts
 */
object ConnectionAdapter : Adapter<GetUserTaskQuery.Posts> {
  /**
   * selectName returns a position in this list, so branch 0 must stay pageInfo and branch 1 must
   * stay edges.
   */
  val RESPONSE_NAMES = listOf("pageInfo", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTaskQuery.Posts {
    var pageInfo: GetUserTaskQuery.PageInfo? = null
    var edges: List<GetUserTaskQuery.Edge?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> pageInfo = PageInfoAdapter2.obj(false).fromJson(reader, customScalarAdapters)
        1 -> edges = ListAdapters.readList(NodeAdapter2.obj(false).nullable(), reader, customScalarAdapters)
        else -> break
      }
    }

    // pageInfo!! throws NullPointerException when the response lacked pageInfo or sent null for
    // it, while a missing edges key simply leaves edges null.
    return GetUserTaskQuery.Posts(
      pageInfo = pageInfo!!,
      edges = edges as List<GetUserTaskQuery.Edge>?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserTaskQuery.Posts) {
    writer.name("pageInfo")
    PageInfoAdapter2.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("edges")
    NullableListAdapters.listAdapter(NodeAdapter2.obj(false).nullable()).toJson(writer, customScalarAdapters, value.edges)
  }
}
