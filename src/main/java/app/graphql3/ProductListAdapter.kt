package app.graphql3

import app.course3.GetCoursePriceQuery
import app.listadapters.ListWriting
import app.lists.ListReading

/**
 * Price-query counterpart of CourseNodesAdapter. The "nodes" elements go through ProductAdapter,
 * and nodes stays null when the key is absent.
 */
object ProductListAdapter : P3.a_2<GetCoursePriceQuery.Course2> {

  val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursePriceQuery.Course2 {
    var nodes: List<GetCoursePriceQuery.Node?>? = null

    loop@while (true) {
      val index = reader.I0(RESPONSE_NAMES)
      when (index) {
        0 -> nodes = ListReading.read(P3.c_2.a(P3.c_2.b(ProductAdapter, false)), reader, customScalarAdapters) as List<GetCoursePriceQuery.Node?>?
        else -> break@loop
      }
    }

    return GetCoursePriceQuery.Course2(
      nodes = nodes
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursePriceQuery.Course2) {
    writer.V0("nodes")
    // Same wrapping as the read branch, so written nodes read back through ProductAdapter.
    ListWriting.wrap(P3.c_2.a(P3.c_2.b(ProductAdapter, false))).b(writer, customScalarAdapters, value.nodes)
  }
}
