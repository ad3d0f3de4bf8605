package player.course

import adapterwrappers.AdapterWrappers
import collectionadapters.CollectionAdapters
import graphql.Adapter2
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader2
import json.JsonWriter
import listreaders.ListAdapters
import nullableadapters.NullableAdapters

internal object PlayerTrackingInfoAdapter : Adapter2<PlayerTrackingInfo> {
  /**
   * The when branches 0 to 5 depend on this order. Reorder the names and the branches together,
   * and keep NodeAdapter.toJson in step.
   */
  private val RESPONSE_NAMES =
    listOf("id", "mainCategory", "isBasic", "courseUnits", "availableAudioLanguages",
      "purchasedByUser")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfo {
    var id: String? = null
    var mainCategory: PlayerTrackingInfo.MainCategory? = null
    var isBasic: Boolean? = null
    var courseUnits: List<PlayerTrackingInfo.CourseUnit>? = null
    var availableAudioLanguages: List<String>? = null
    var purchasedByUser: Boolean? = null
    // The loop ends at the first name not in RESPONSE_NAMES. Fields never seen stay null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.idAdapter.fromJson(reader, customScalarAdapters)
        // The whole category may be null, and so may its id.
        1 -> mainCategory =
          Adapters.nullable(Adapters.withNullability(MainCategoryAdapter, false)).fromJson(reader,
            customScalarAdapters)
        2 -> isBasic = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> courseUnits =
          CollectionAdapters.readList(Adapters.withNullability(CourseUnitAdapter, false), reader,
            customScalarAdapters)
        // This field is read with ListAdapters.readAll, but toJson writes it through
        // AdapterWrappers.wrapFlow.
        4 -> availableAudioLanguages =
          ListAdapters.readAll(Adapters.stringAdapter, reader, customScalarAdapters)
        5 -> purchasedByUser = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PlayerTrackingInfo(
      id = id,
      mainCategory = mainCategory,
      isBasic = isBasic,
      courseUnits = courseUnits,
      availableAudioLanguages = availableAudioLanguages,
      purchasedByUser = purchasedByUser
    )
  }

  /**
   * All six names are always written, in RESPONSE_NAMES order, whether or not their values are
   * null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerTrackingInfo
  ) {
    writer.name("id")
    Adapters.idAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("mainCategory")
    Adapters.nullable(Adapters.withNullability(MainCategoryAdapter, false)).toJson(writer,
      customScalarAdapters, value.mainCategory)
    writer.name("isBasic")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
    writer.name("courseUnits")
    NullableAdapters.nullableList(Adapters.withNullability(CourseUnitAdapter, false)).toJson(writer,
      customScalarAdapters, value.courseUnits)
    writer.name("availableAudioLanguages")
    AdapterWrappers.wrapFlow(Adapters.stringAdapter).toJson(writer, customScalarAdapters,
      value.availableAudioLanguages)
    writer.name("purchasedByUser")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.purchasedByUser)
  }

}
