/*
 * Converts PlayerTrackingInfo between Apollo JSON and its model, reading six named fields in any
 * order. Nested objects are handed to MainCategoryAdapter and CourseUnitAdapter. NodeAdapter calls
 * fromJson on a rewound node reader, so the same object also carries a __typename, which this
 * adapter never selects. Reading and writing use different helpers for lists and booleans, so a
 * change to one field's format must be made on both sides.
 */
package player.course

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import adapterwrappers.AdapterWrappers
import app.collections.CollectionAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapters.ListAdapters
import nullableadapters.NullableAdapters

internal object PlayerTrackingInfoAdapter : Adapter<PlayerTrackingInfo> {
  /**
   * Each name's position in this list is its case number in fromJson's `when`, so reordering the
   * list requires renumbering those branches.
   */
  private val RESPONSE_NAMES =
    listOf("id", "mainCategory", "isBasic", "courseUnits", "availableAudioLanguages",
      "purchasedByUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfo {
    var id: String? = null
    var mainCategory: PlayerTrackingInfo.MainCategory? = null
    var isBasic: Boolean? = null
    var courseUnits: List<PlayerTrackingInfo.CourseUnit>? = null
    var availableAudioLanguages: List<String>? = null
    var purchasedByUser: Boolean? = null
    // Every local stays null until its name is selected, so keys missing from the JSON map to null
    // fields.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null category pass through as null, and obj(false) consumes the
        // braces around MainCategoryAdapter's id field.
        1 -> mainCategory =
          MainCategoryAdapter.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        2 -> isBasic = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // Each unit element goes through CourseUnitAdapter, which in turn reads that unit's
        // lessons.
        3 -> courseUnits =
          CollectionAdapters.readList(CourseUnitAdapter.obj(false), reader,
            customScalarAdapters)
        4 -> availableAudioLanguages =
          ListAdapters.readAll(StringAdapter, reader, customScalarAdapters)
        5 -> purchasedByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerTrackingInfo
  ) {
    // Fields are written in the same order as RESPONSE_NAMES, as bare name/value pairs with no
    // enclosing braces.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("mainCategory")
    MainCategoryAdapter.obj(false).nullable().toJson(writer,
      customScalarAdapters, value.mainCategory)
    writer.name("isBasic")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
    writer.name("courseUnits")
    NullableAdapters.nullableList(CourseUnitAdapter.obj(false)).toJson(writer,
      customScalarAdapters, value.courseUnits)
    writer.name("availableAudioLanguages")
    AdapterWrappers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters,
      value.availableAudioLanguages)
    writer.name("purchasedByUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.purchasedByUser)
  }

}
