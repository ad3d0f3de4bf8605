/*
 * Reads and writes the cover object of the teacher's-courses query, which carries only
 * imgproxyUrl, a list of strings. CourseSummaryAdapter reaches it through obj(false).nullable(),
 * so the cover itself may be null. When the cover is present, its imgproxyUrl list may still be
 * null.
 */
package app.graphql.adapter2

import app.courses4.GetCoursesOfTeacherQuery
import app.course.item.SharedHelpers
import app.adapters.ListReading as ListFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ImgproxyUrlAdapter : Adapter<GetCoursesOfTeacherQuery.Cover> {
  /**
   * Index 0 is the only branch, and any other selectName result ends the loop without touching the
   * result.
   */
  val RESPONSE_NAMES: List<String> =
      listOf("imgproxyUrl")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCoursesOfTeacherQuery.Cover {
    var imgproxyUrl: List<String?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read with ListFields.readList but written with SharedHelpers.wrapFlow; both take
        // StringAdapter for the elements. A missing key leaves imgproxyUrl null.
        0 -> imgproxyUrl =
            ListFields.readList(StringAdapter, reader,
            customScalarAdapters) as List<String?>?
        else -> break
      }
    }
    return GetCoursesOfTeacherQuery.Cover(
      imgproxyUrl = imgproxyUrl
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCoursesOfTeacherQuery.Cover
  ) {
    // writer.name is called unconditionally, so the imgproxyUrl key appears in every written
    // cover.
    writer.name("imgproxyUrl")
    SharedHelpers.wrapFlow(StringAdapter).toJson(writer,
        customScalarAdapters, value.imgproxyUrl)
  }
}
