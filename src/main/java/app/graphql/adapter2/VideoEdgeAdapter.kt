/*
 * Maps FinalProject2 of GetCourseProgressQuery: an optional id and an optional videoItem that
 * TypedNodeAdapter reads. The videoItem adapter is wrapped with obj(true), which buffers the
 * nested object. That buffering lets TypedNodeAdapter rewind and read its fragment from the start
 * of the object.
 */
package app.graphql.adapter2

import app.courses4.GetCourseProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * FinalProject
 */
object VideoEdgeAdapter : Adapter<GetCourseProgressQuery.FinalProject2> {
  val RESPONSE_NAMES = listOf("id", "videoItem")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseProgressQuery.FinalProject2 {
    var id: String? = null
    var videoItem: GetCourseProgressQuery.VideoItem1? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the whole videoItem object before TypedNodeAdapter runs. Without that
        // buffering, the rewind inside TypedNodeAdapter would have no stored object to go back to.
        1 -> videoItem = TypedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCourseProgressQuery.FinalProject2(
      id = id,
      videoItem = videoItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseProgressQuery.FinalProject2) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("videoItem")
    // Writing uses the same obj(true).nullable() wrapper as reading, so a null videoItem is
    // written as a JSON null.
    TypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoItem)
  }
}
