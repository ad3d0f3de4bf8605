package app.graphql3

import app.course3.GetMiveRoLessonsQuery
import app.listadapters.ListWriting
import app.lists.ListReading

/**
 * Maps a course object that holds only "nodes". If the input lacks that key, nodes stays null.
 */
object CourseNodesAdapter : P3.a_2<GetMiveRoLessonsQuery.Course2> {

  val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetMiveRoLessonsQuery.Course2 {
    var nodes: List<GetMiveRoLessonsQuery.Node?>? = null

    loop@ while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // Elements go through CourseDetailAdapter. The writer below uses the same wrapping, so
        // reading and writing stay in step.
        0 -> nodes = ListReading.read(P3.c_2.a(P3.c_2.b(CourseDetailAdapter, false)), reader, customScalarAdapters) as List<GetMiveRoLessonsQuery.Node?>?
        else -> break@loop
      }
    }

    return GetMiveRoLessonsQuery.Course2(
      nodes = nodes
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetMiveRoLessonsQuery.Course2) {
    writer.V0("nodes")
    ListWriting.wrap(P3.c_2.a(P3.c_2.b(CourseDetailAdapter, false))).b(writer, customScalarAdapters, value.nodes)
  }
}
