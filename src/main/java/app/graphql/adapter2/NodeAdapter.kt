package app.graphql.adapter2

import app.courses4.CoursesBasicContentQuery

internal object NodeAdapter : P3.a_2<CoursesBasicContentQuery.Edge> {
  val RESPONSE_NAMES: List<String> = listOf("node")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      CoursesBasicContentQuery.Edge {
    var node: CoursesBasicContentQuery.Node? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // TypenameNodeAdapter is wrapped with true, like CourseAdapter in NodesPageAdapter. Both
        // read __typename before handing the reader on.
        0 -> node =
            P3.c_2.a(P3.c_2.b(TypenameNodeAdapter,
            true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without "node" yields an Edge with node null.
    return CoursesBasicContentQuery.Edge(
      node = node
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: CoursesBasicContentQuery.Edge
  ) {
    writer.V0("node")
    P3.c_2.a(P3.c_2.b(TypenameNodeAdapter,
        true)).b(writer, customScalarAdapters, value.node)
  }
}
