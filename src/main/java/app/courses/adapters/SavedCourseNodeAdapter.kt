package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.UpdateCoursesListMutation.Node

/**
 * Course node in the UpdateCoursesListMutation list, holding only id and title.
 */
object SavedCourseNodeAdapter : a_2<Node> {
  val RESPONSE_NAMES = listOf("id", "title")

  override fun a(reader: d_2, customScalarAdapters: y_2): Node {
    var id: String? = null
    var title: String? = null

    // Index 0 is id and 1 is title, following RESPONSE_NAMES. An unmatched field stays null.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = c_2.e.a(reader, customScalarAdapters)
        1 -> title = c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return Node(
        id = id,
        title = title
    )
  }

  /**
   * Writes id then title, with nulls included.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: Node) {
    writer.V0("id")
    c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("title")
    c_2.e.b(writer, customScalarAdapters, value.title)
  }
}
