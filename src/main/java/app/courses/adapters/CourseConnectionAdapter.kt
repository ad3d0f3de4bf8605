package app.courses.adapters

import Gh.b_2
import K.g_2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.UpdateCoursesListMutation.Courses
import app.courses5.UpdateCoursesListMutation.Edge

/**
 * Holds only the edges list of the UpdateCoursesListMutation courses object.
 */
object CourseConnectionAdapter : a_2<Courses> {
  val RESPONSE_NAMES = listOf("edges")

  override fun a(reader: d_2, customScalarAdapters: y_2): Courses {
    var edges: List<Edge?>? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // Both the list and its entries may be null, as List<Edge?>? allows. Each entry is read by
        // SavedCourseEdgeAdapter.
        0 -> edges = g_2.d(c_2.a(c_2.b(SavedCourseEdgeAdapter, false)), reader, customScalarAdapters) as List<Edge?>?
        else -> break
      }
    }

    return Courses(edges = edges)
  }

  /**
   * edges is written even when null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: Courses) {
    writer.V0("edges")
    b_2.e(c_2.a(c_2.b(SavedCourseEdgeAdapter, false))).b(writer, customScalarAdapters, value.edges)
  }
}
