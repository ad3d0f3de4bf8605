/*
 * Converts one connection node into a Node that pairs its type name with a PlayerTrackingInfo. In
 * JSON, the node's __typename sits beside the flattened tracking fields in a single object.
 * Reading makes two passes over that object: the first picks out __typename, and after a rewind
 * PlayerTrackingInfoAdapter reads the tracking fields. Writing emits the type name and then the
 * tracking fields inline, mirroring PlayerTrackingInfoAdapter.toJson field by field.
 */
package player.course

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import adapterwrappers.AdapterWrappers
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nullableadapters.NullableAdapters

internal object NodeAdapter : Adapter<PlayerTrackingInfoConnection.Node> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfoConnection.Node {
    var __typename: String? = null
    // This first pass matches only __typename, and the loop ends on any other selectName result.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The tracking info fields are read again from the start of the same object
    reader.rewind()
    // The rewind only works because PlayerTrackingInfoConnectionAdapter wraps this adapter with
    // obj(true), which buffers each node object.
    val playerTrackingInfo = PlayerTrackingInfoAdapter.fromJson(reader, customScalarAdapters)

    // If the node had no __typename key, the `!!` throws here.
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
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The tracking fields are written flat into the node object rather than as a nested object, to
    // match the layout the reader expects; keep this list in step with
    // PlayerTrackingInfoAdapter.toJson.
    val obj = value.playerTrackingInfo

    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, obj.id)
    writer.name("mainCategory")
    MainCategoryAdapter.obj(false).nullable().toJson(writer,
      customScalarAdapters, obj.mainCategory)
    writer.name("isBasic")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, obj.isBasic)
    writer.name("courseUnits")
    NullableAdapters.nullableList(CourseUnitAdapter.obj(false)).toJson(writer,
      customScalarAdapters, obj.courseUnits)
    writer.name("availableAudioLanguages")
    AdapterWrappers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters,
      obj.availableAudioLanguages)
    writer.name("purchasedByUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, obj.purchasedByUser)
  }
}
