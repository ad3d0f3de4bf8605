package player.course

import adapterwrappers.AdapterWrappers
import graphql.Adapter2
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader2
import json.JsonWriter
import nullableadapters.NullableAdapters

internal object NodeAdapter : Adapter2<PlayerTrackingInfoConnection.Node> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfoConnection.Node {
    var __typename: String? = null
    // The loop stops at the first name that is not __typename and leaves the other fields for the
    // rewind below.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The tracking info fields are read again from the start of the same object
    reader.rewind()
    val playerTrackingInfo = PlayerTrackingInfoAdapter.fromJson(reader, customScalarAdapters)

    // This throws if the object had no __typename.
    return PlayerTrackingInfoConnection.Node(
      __typename = __typename!!,
      playerTrackingInfo = playerTrackingInfo
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerTrackingInfoConnection.Node
  ) {
    // The tracking-info fields are written flat into the same object next to __typename, as the
    // reader expects.
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val obj = value.playerTrackingInfo

    // These names and adapters must stay in step with PlayerTrackingInfoAdapter.toJson.
    writer.name("id")
    Adapters.idAdapter.toJson(writer, customScalarAdapters, obj.id)
    writer.name("mainCategory")
    Adapters.nullable(Adapters.withNullability(MainCategoryAdapter, false)).toJson(writer,
      customScalarAdapters, obj.mainCategory)
    writer.name("isBasic")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, obj.isBasic)
    writer.name("courseUnits")
    NullableAdapters.nullableList(Adapters.withNullability(CourseUnitAdapter, false)).toJson(writer,
      customScalarAdapters, obj.courseUnits)
    writer.name("availableAudioLanguages")
    AdapterWrappers.wrapFlow(Adapters.stringAdapter).toJson(writer, customScalarAdapters,
      obj.availableAudioLanguages)
    writer.name("purchasedByUser")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, obj.purchasedByUser)
  }
}
