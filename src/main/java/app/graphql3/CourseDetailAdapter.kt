package app.graphql3

import app.collectionadapters.ListWrapping
import app.collections.ListParsing
import app.course3.GetMiveRoLessonsQuery

/**
 * Reads one course node: id, its units, a final project and a list of courses. Keys missing from
 * the input leave the matching field null.
 */
object CourseDetailAdapter : P3.a_2<GetMiveRoLessonsQuery.Node> {

  val RESPONSE_NAMES: List<String> = listOf("id", "courseUnits", "finalProject", "courses")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetMiveRoLessonsQuery.Node {
    var id: String? = null
    var courseUnits: List<GetMiveRoLessonsQuery.CourseUnit>? = null
    var finalProject: GetMiveRoLessonsQuery.FinalProject2? = null
    var courses: List<GetMiveRoLessonsQuery.Course>? = null

    loop@ while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        // Each unit goes through TypenameFragmentAdapter, so every unit must carry "__typename" or
        // reading fails with NullPointerException.
        1 -> courseUnits = ListParsing.read(P3.c_2.b(TypenameFragmentAdapter, true), reader, customScalarAdapters) as List<GetMiveRoLessonsQuery.CourseUnit>?
        2 -> finalProject = P3.c_2.a(P3.c_2.b(FinalProjectAdapter, false)).a(reader, customScalarAdapters)
        // The cast only fixes the static type. Kotlin does not check the element type of a generic
        // list cast.
        3 -> courses = ListParsing.read(P3.c_2.b(SectionAdapter, false), reader, customScalarAdapters) as List<GetMiveRoLessonsQuery.Course>?
        else -> break@loop
      }
    }

    return GetMiveRoLessonsQuery.Node(
      id = id,
      courseUnits = courseUnits,
      finalProject = finalProject,
      courses = courses
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetMiveRoLessonsQuery.Node) {
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("courseUnits")
    // Uses the same adapter and flag as the read branch, so a written node reads back the same
    // way.
    ListWrapping.wrap(P3.c_2.b(TypenameFragmentAdapter, true)).b(writer, customScalarAdapters, value.courseUnits)
    writer.V0("finalProject")
    P3.c_2.a(P3.c_2.b(FinalProjectAdapter, false)).b(writer, customScalarAdapters, value.finalProject)
    writer.V0("courses")
    ListWrapping.wrap(P3.c_2.b(SectionAdapter, false)).b(writer, customScalarAdapters, value.courses)
  }
}
