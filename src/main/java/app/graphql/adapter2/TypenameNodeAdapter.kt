/*
 * Converts one course node of the basic-content query, which holds __typename and a basicCourse
 * fragment, to and from CoursesBasicContentQuery.Node. Reading scans the object once for
 * __typename, rewinds, and lets CourseAdapter5 parse the same object for the fragment. Writing
 * emits __typename followed by the fields CourseAdapter5 writes, at the same level.
 */
package app.graphql.adapter2

import app.courses4.GetCoursesBasicContentQuery as CoursesBasicContentQuery
import app.course2.CourseAdapter5
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameNodeAdapter : Adapter<CoursesBasicContentQuery.Node> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CoursesBasicContentQuery.Node {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind needs a buffered reader, which NodeAdapter provides through obj(true).
    reader.rewind()
    val basicCourse = CourseAdapter5.fromJson(reader, customScalarAdapters)
    // __typename!! throws when the key is absent, so such a node fails the parse.
    return CoursesBasicContentQuery.Node(
      __typename = __typename!!,
      basicCourse = basicCourse
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CoursesBasicContentQuery.Node
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CourseAdapter5.RESPONSE_FIELDS
    CourseAdapter5.toJson(writer, customScalarAdapters, value.basicCourse)
  }
}
