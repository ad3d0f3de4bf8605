/*
 * Converts the query's course object to and from JSON. Reading takes __typename in a first pass,
 * then rewinds so CourseTrackingInfoConnectionAdapter can read the fragment fields from the same
 * object. Writing puts __typename and the connection's nodes side by side in one object.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapters.ListAdapters
import app.course2.CourseTrackingInfoConnectionAdapter
import app.course2.NodeAdapter
import app.courses4.GetCourseTrackingInfoQuery.Course as Course2

object CourseNodesAdapter2 : Adapter<Course2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Course2 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the start of the same object.
    reader.rewind()
    val courseTrackingInfoConnection = CourseTrackingInfoConnectionAdapter.fromJson(reader, customScalarAdapters)

    // If __typename never appears, typename is still null and the !! throws. For
    // {"__typename":"Course","nodes":[...]}, typename becomes "Course" and the connection comes
    // from the rewound read.
    return Course2(
        typename = typename!!,
        courseTrackingInfoConnection = courseTrackingInfoConnection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Course2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    CourseTrackingInfoConnectionAdapter.RESPONSE_NAMES
    val courseTrackingInfoConnection = value.courseTrackingInfoConnection
    // Each node is written through NodeAdapter, and any entry may be null.
    writer.name("nodes")
    ListAdapters.list(NodeAdapter.obj(true).nullable())
        .toJson(writer, customScalarAdapters, courseTrackingInfoConnection.nodes)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
