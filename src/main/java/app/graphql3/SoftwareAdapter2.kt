/*
 * Converts one software entry of the course landing, its icon and name, between JSON and
 * GetCourseBasicLandingQuery.Software2. CourseAdapter5 applies it to each element of its softwares
 * list.
 */
package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Reads and writes a software entry with its icon.
object SoftwareAdapter2 : Adapter<GetCourseBasicLandingQuery.Software2> {
  /**
   * icon is index 0 and name is index 1, matching the branches in fromJson.
   */
  val RESPONSE_NAMES = listOf("icon", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Software2 {
    var icon: GetCourseBasicLandingQuery.Icon2? = null; var name: String? = null

    // The loop ends through break on the first result that is not an index of RESPONSE_NAMES. The
    // Software2 is built after the loop, and fields never seen stay null.
    while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // The icon is a nested object read by ImageSizeAdapter inside obj(false), and nullable()
        // turns a JSON null icon into null.
        0 -> icon = ImageSizeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters=customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        else -> break
      }

    return GetCourseBasicLandingQuery.Software2(icon=icon, name=name)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Software2) {
    // Both fields are written even when null, in RESPONSE_NAMES order. The surrounding braces are
    // not written here; they come from the obj(false) wrapper in CourseAdapter5.
    writer.name("icon")
    ImageSizeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters=customScalarAdapters, value=value.icon)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.name)

  }

}
