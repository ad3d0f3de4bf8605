package app.graphql.adapter3

import app.posts.PostsQuery.PageInfo
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Unlike the other adapters here, this one has required fields: both page flags must be present.
 */
@Suppress("NAME_SHADOWING")
internal object PageInfoAdapter: a_2<PageInfo> {
  val RESPONSE_NAMES: List<String> = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

  override fun a(reader: d_2, customScalarAdapters: y_2): PageInfo {
    var endCursor: String? = null
    var startCursor: String? = null
    var hasPreviousPage: Boolean? = null
    var hasNextPage: Boolean? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> endCursor = c_2.e.a(reader, customScalarAdapters)
        1 -> startCursor = c_2.e.a(reader, customScalarAdapters)
        2 -> hasPreviousPage = c_2.c.a(reader, customScalarAdapters)
        3 -> hasNextPage = c_2.c.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both flags use !!, so input missing either key throws NullPointerException here, after the
    // whole object has been read. Both cursors may stay null.
    return PageInfo(
      endCursor = endCursor,
      startCursor = startCursor,
      hasPreviousPage = hasPreviousPage!!,
      hasNextPage = hasNextPage!!
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: PageInfo) {
    writer.V0("endCursor")
    c_2.e.b(writer, customScalarAdapters, value.endCursor)
    writer.V0("startCursor")
    c_2.e.b(writer, customScalarAdapters, value.startCursor)
    writer.V0("hasPreviousPage")
    c_2.c.b(writer, customScalarAdapters, value.hasPreviousPage)
    writer.V0("hasNextPage")
    c_2.c.b(writer, customScalarAdapters, value.hasNextPage)
  }
}
