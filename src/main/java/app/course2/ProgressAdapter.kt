/*
 * Converts a video's user progression, an integer progress and a double percentage, between JSON
 * and ProgressSyncItem.VideoItemUserProgression. Both fields use nullable adapters in each
 * direction, so a missing or null key reads as null and a null property writes as JSON null.
 */
package app.course2

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgressAdapter : Adapter<ProgressSyncItem.VideoItemUserProgression> {
  val responseFields = listOf<String>("progress", "percentProgress")

  /**
   * For example, {"percentProgress": 12.5} yields progress null and percentProgress 12.5. toJson
   * then writes both names, with progress as null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSyncItem.VideoItemUserProgression {
    var progress: Int? = null
    var percentProgress: Double? = null

    while (true) {
      when (reader.selectName(responseFields)) {
        0 -> progress = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> percentProgress = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressSyncItem.VideoItemUserProgression(
        progress = progress,
        percentProgress = percentProgress
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgressSyncItem.VideoItemUserProgression,
  ) {
    writer.name("progress")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.progress)

    writer.name("percentProgress")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.percentProgress)
  }
}
