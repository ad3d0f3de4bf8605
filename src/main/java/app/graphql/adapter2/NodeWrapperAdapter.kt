package app.graphql.adapter2

import app.courses4.GetCourseProgressQuery

/**
 * Edge
 */
object NodeWrapperAdapter : P3.a_2<GetCourseProgressQuery.Edge> {
  val RESPONSE_NAMES = listOf("node")

  /**
   * Any result other than 0 ends the loop, and a node that never appeared stays null in the Edge.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCourseProgressQuery.Edge {
    var node: GetCourseProgressQuery.Node? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> node = P3.c_2.a(P3.c_2.b(CourseDetailsAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCourseProgressQuery.Edge(
      node = node
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCourseProgressQuery.Edge) {
    writer.V0("node")
    P3.c_2.a(P3.c_2.b(CourseDetailsAdapter, false)).b(writer, customScalarAdapters, value.node)
  }
}
