/*
 * Converts the final project object of a course node: a nullable id and title plus an optional
 * video item. The video item goes to VideoItemAdapter wrapped with obj(true), so the nested object
 * is buffered before VideoItemAdapter reads it. That adapter rewinds the reader so a fragment
 * adapter can read the same fields again.
 */
package app.graphql3

import app.course3.GetMiveRoLessonsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FinalProjectAdapter : Adapter<GetMiveRoLessonsQuery.FinalProject2> {

  val RESPONSE_NAMES: List<String> = listOf("id", "title", "videoItem")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMiveRoLessonsQuery.FinalProject2 {
    var id: String? = null
    var title: String? = null
    var videoItem: GetMiveRoLessonsQuery.VideoItem2? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null here gives a null videoItem through nullable(). An object is read by
        // VideoItemAdapter, which throws if the object has no __typename.
        2 -> videoItem = VideoItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetMiveRoLessonsQuery.FinalProject2(
      id = id,
      title = title,
      videoItem = videoItem
    )
  }

  /**
   * Writes id, title and videoItem in that order, and the nullable() wrapper writes a null
   * videoItem as JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMiveRoLessonsQuery.FinalProject2) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("videoItem")
    VideoItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoItem)
  }
}
