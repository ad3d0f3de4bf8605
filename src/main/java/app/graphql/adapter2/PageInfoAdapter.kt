package app.graphql.adapter2

import app.courses4.CoursesByFilterQuery

internal object PageInfoAdapter : P3.a_2<CoursesByFilterQuery.PageInfo> {
  /**
   * List positions are the branch numbers 0 to 3. Reordering the list means renumbering the
   * branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("endCursor", "startCursor", "hasPreviousPage",
      "hasNextPage")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      CoursesByFilterQuery.PageInfo {
    var endCursor: String? = null
    var startCursor: String? = null
    var hasPreviousPage: Boolean? = null
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> endCursor = P3.c_2.e.a(reader, customScalarAdapters)
        1 -> startCursor = P3.c_2.e.a(reader, customScalarAdapters)
        2 -> hasPreviousPage =
            P3.c_2.c.a(reader, customScalarAdapters)
        3 -> hasNextPage = P3.c_2.c.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The cursors may stay null. hasPreviousPage and hasNextPage use !!, so a response missing
    // either one throws NullPointerException.
    return CoursesByFilterQuery.PageInfo(
      endCursor = endCursor,
      startCursor = startCursor,
      hasPreviousPage = hasPreviousPage!!,
      hasNextPage = hasNextPage!!
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: CoursesByFilterQuery.PageInfo
  ) {
    // Keys are written in the same order as RESPONSE_NAMES.
    writer.V0("endCursor")
    P3.c_2.e.b(writer, customScalarAdapters, value.endCursor)
    writer.V0("startCursor")
    P3.c_2.e.b(writer, customScalarAdapters, value.startCursor)
    writer.V0("hasPreviousPage")
    P3.c_2.c.b(writer, customScalarAdapters, value.hasPreviousPage)
    writer.V0("hasNextPage")
    P3.c_2.c.b(writer, customScalarAdapters, value.hasNextPage)
  }
}
