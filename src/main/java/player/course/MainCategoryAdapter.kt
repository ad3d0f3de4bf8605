package player.course

import graphql.Adapter2
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader2
import json.JsonWriter

internal object MainCategoryAdapter : Adapter2<PlayerTrackingInfo.MainCategory> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfo.MainCategory {
    var id: String? = null

    while (true) {
      // The loop ends at the first name other than "id". A category without one gets a null id.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.idAdapter.fromJson(reader, customScalarAdapters)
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
    writer.name("id")
    Adapters.idAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
