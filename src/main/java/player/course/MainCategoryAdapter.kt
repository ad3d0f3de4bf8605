/*
 * Converts a course's main category, reduced to one nullable id, between Apollo JSON and its
 * model.
 */
package player.course

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object MainCategoryAdapter : Adapter<PlayerTrackingInfo.MainCategory> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfo.MainCategory {
    var id: String? = null

    // The loop ends on any selectName result other than 0, and an absent id leaves null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PlayerTrackingInfo.MainCategory(
      id = id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerTrackingInfo.MainCategory
  ) {
    // Only the field pair is written; PlayerTrackingInfoAdapter and NodeAdapter supply the braces
    // through obj(false).
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
