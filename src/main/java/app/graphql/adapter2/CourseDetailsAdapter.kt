/*
 * Maps the Node object of GetCourseProgressQuery, which combines a flag, two lists and one nested
 * object. courseUnits elements go through CourseModuleAdapter, courses elements through
 * CourseContentAdapter, and finalProject through VideoEdgeAdapter. VideoEdgeAdapter in turn reads
 * a buffered videoItem so that its fragment can be read a second time. fromJson and toJson use the
 * same element adapters, so JSON written by toJson has the shape fromJson expects.
 */
package app.graphql.adapter2

import app.courses4.GetCourseProgressQuery
import app.collections.CollectionAdapters
import nullableadapters.NullableAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Node
 */
object CourseDetailsAdapter : Adapter<GetCourseProgressQuery.Node> {
  /**
   * Indices 0 to 3 returned by selectName match the branches for isBasic, courseUnits,
   * finalProject and courses, in that order.
   */
  val RESPONSE_NAMES = listOf("isBasic", "courseUnits", "finalProject", "courses")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseProgressQuery.Node {
    var isBasic: Boolean? = null
    var courseUnits: List<GetCourseProgressQuery.CourseUnit2?>? = null
    var finalProject: GetCourseProgressQuery.FinalProject2? = null
    var courses: List<GetCourseProgressQuery.Course?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isBasic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> courseUnits = CollectionAdapters.readList(CourseModuleAdapter.obj(false), reader, customScalarAdapters)
        2 -> finalProject = VideoEdgeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        3 -> courses = CollectionAdapters.readList(CourseContentAdapter.obj(false), reader, customScalarAdapters)
        else -> break
      }
    }

    // Because generics are erased, the list casts only change the static element type. Whatever
    // readList returned is passed on unchanged, and an absent key leaves the field null.
    return GetCourseProgressQuery.Node(
      isBasic = isBasic,
      courseUnits = courseUnits as List<GetCourseProgressQuery.CourseUnit2>?,
      finalProject = finalProject,
      courses = courses as List<GetCourseProgressQuery.Course>?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseProgressQuery.Node) {
    writer.name("isBasic")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
    writer.name("courseUnits")
    NullableAdapters.listAdapter(CourseModuleAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courseUnits)
    writer.name("finalProject")
    // nullable() writes a JSON null when value.finalProject is null; otherwise the wrapped adapter
    // writes a full object.
    VideoEdgeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.finalProject)
    writer.name("courses")
    NullableAdapters.listAdapter(CourseContentAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courses)
  }
}
