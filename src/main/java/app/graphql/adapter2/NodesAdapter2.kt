package app.graphql.adapter2

import app.courses4.SelvoLiaIdsQuery
import app.graphql.list.ListAdapters
import app.graphql.list.NullableListAdapters

/**
 * Courses
 */
object NodesAdapter2 : P3.a_2<SelvoLiaIdsQuery.Courses> {
  val RESPONSE_NAMES = listOf("nodes")

  /**
   * Both the nodes list and each entry may be null by type; an absent nodes field stays null.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): SelvoLiaIdsQuery.Courses  {
    var nodes: List<SelvoLiaIdsQuery.Node?>? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // Reading and writing wrap CourseLessonAdapter the same way; change both together.
        0 -> nodes = ListAdapters.readList(P3.c_2.a(P3.c_2.b(CourseLessonAdapter, false)), reader, customScalarAdapters)
        else -> break
      }
    }

    return SelvoLiaIdsQuery.Courses(
      nodes = nodes
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: SelvoLiaIdsQuery.Courses) {
    writer.V0("nodes")
    NullableListAdapters.listAdapter(P3.c_2.a(P3.c_2.b(CourseLessonAdapter, false))).b(writer, customScalarAdapters, value.nodes)
  }
}
