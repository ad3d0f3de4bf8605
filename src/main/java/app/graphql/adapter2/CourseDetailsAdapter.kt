package app.graphql.adapter2

import app.courses4.GetCourseProgressQuery
import app.graphql.util.CollectionAdapters
import app.graphql.util.NullableAdapters

/**
 * Node
 */
object CourseDetailsAdapter : P3.a_2<GetCourseProgressQuery.Node> {
  /**
   * Branch numbers below are positions in this list; keep them in step when reordering.
   */
  val RESPONSE_NAMES = listOf("isBasic", "courseUnits", "finalProject", "courses")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCourseProgressQuery.Node {
    var isBasic: Boolean? = null
    var courseUnits: List<GetCourseProgressQuery.CourseUnit?>? = null
    var finalProject: GetCourseProgressQuery.FinalProject2? = null
    var courses: List<GetCourseProgressQuery.Course?>? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> isBasic = P3.c_2.h.a(reader, customScalarAdapters)
        // courseUnits and courses are lists of nullable entries, read with the same element
        // adapters the writer uses; keep reader and writer in step.
        1 -> courseUnits = CollectionAdapters.readList(P3.c_2.b(CourseModuleAdapter, false), reader, customScalarAdapters)
        // finalProject becomes a FinalProject2 via VideoEdgeAdapter; VideoEntryAdapter produces
        // the separate FinalProject1 type.
        2 -> finalProject = P3.c_2.a(P3.c_2.b(VideoEdgeAdapter, false)).a(reader, customScalarAdapters)
        3 -> courses = CollectionAdapters.readList(P3.c_2.b(CourseContentAdapter, false), reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required; any that never appears stays null.
    return GetCourseProgressQuery.Node(
      isBasic = isBasic,
      courseUnits = courseUnits,
      finalProject = finalProject,
      courses = courses
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCourseProgressQuery.Node) {
    writer.V0("isBasic")
    P3.c_2.h.b(writer, customScalarAdapters, value.isBasic)
    writer.V0("courseUnits")
    NullableAdapters.listAdapter(P3.c_2.b(CourseModuleAdapter, false)).b(writer, customScalarAdapters, value.courseUnits)
    writer.V0("finalProject")
    P3.c_2.a(P3.c_2.b(VideoEdgeAdapter, false)).b(writer, customScalarAdapters, value.finalProject)
    writer.V0("courses")
    NullableAdapters.listAdapter(P3.c_2.b(CourseContentAdapter, false)).b(writer, customScalarAdapters, value.courses)
  }
}
