/*
 * Maps one course node of the lessons query: an id, a list of course units, a nullable final
 * project and a list of course summaries. Each field is delegated. The lists go through
 * ListParsing.read and ListWrapping.wrap with an element adapter, the final project through
 * FinalProjectAdapter, and the id through the nullable string adapter. CourseNodesAdapter calls
 * this adapter for every entry of its nodes list.
 */
package app.graphql3

import listwriting.ListWriting as ListWrapping
import app.adapters.ListReading as ListParsing
import app.course3.GetMiveRoLessonsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseDetailAdapter : Adapter<GetMiveRoLessonsQuery.Node> {

  /**
   * Positions 0 to 3 here match the branches in fromJson, so the list order and the when order
   * must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "courseUnits", "finalProject", "courses")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMiveRoLessonsQuery.Node {
    var id: String? = null
    var courseUnits: List<GetMiveRoLessonsQuery.CourseUnit>? = null
    var finalProject: GetMiveRoLessonsQuery.FinalProject2? = null
    var courses: List<GetMiveRoLessonsQuery.CourseSummary>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Course units use obj(true), which buffers each element object. TypenameFragmentAdapter
        // relies on that because it rewinds the reader and reads the same object a second time.
        1 -> courseUnits = ListParsing.read(TypenameFragmentAdapter.obj(true), reader, customScalarAdapters) as List<GetMiveRoLessonsQuery.CourseUnit>?
        2 -> finalProject = FinalProjectAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // Summaries use obj(false), so their element objects are read straight from the reader
        // without buffering.
        3 -> courses = ListParsing.read(SectionAdapter.obj(false), reader, customScalarAdapters) as List<GetMiveRoLessonsQuery.CourseSummary>?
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

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMiveRoLessonsQuery.Node) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("courseUnits")
    // Each list is written with the same element adapter and the same buffering flag as on the
    // read side, which keeps the two directions matched.
    ListWrapping.wrap(TypenameFragmentAdapter.obj(true)).toJson(writer, customScalarAdapters, value.courseUnits)
    writer.name("finalProject")
    FinalProjectAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.finalProject)
    writer.name("courses")
    ListWrapping.wrap(SectionAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courses)
  }
}
