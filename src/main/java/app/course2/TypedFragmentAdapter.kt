/*
 * Reads and writes a CourseNode as one flat JSON object: a __typename plus the course details
 * handled by CourseDetailsAdapter. fromJson first picks out __typename, then rewinds and lets
 * CourseDetailsAdapter read the whole object from its start. toJson writes __typename and then
 * lets CourseDetailsAdapter add its fields to the same object. The reader must be able to rewind,
 * which the buffered obj(true) wrapper used for courses in CourseAdapter5 provides.
 */
package app.course2

import com.apollographql.apollo3.annotations.ApolloInternal
import app.course2.BasicCourse as LessonRowState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter : Adapter<LessonRowState.CourseNode> {

  val RESPONSE_FIELDS: List<String> = listOf("__typename")

  @OptIn(ApolloInternal::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonRowState.CourseNode {
    var typename: String? = null
    var courseChild: CourseChild? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // The remaining fields are read by the course details adapter
          reader.rewind()
          // selectName skips other names, so this runs at the object's end; rewind goes to its start.
          courseChild = CourseDetailsAdapter.fromJson(reader, customScalarAdapters)
          break
        }
      }
    }
    // typename!! fails when the object has no __typename. courseChild is set in the else branch,
    // which is the loop's only exit.
    return LessonRowState.CourseNode(
        typename = typename!!,
        courseChild!!
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonRowState.CourseNode,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    val CourseDetailsAdapterFIELDS: List<String?> =
        CourseDetailsAdapter.FIELD_NAMES
    CourseDetailsAdapter.toJson(writer, customScalarAdapters, value.courseChild)
  }
}
