/*
 * Reads and writes a ProgressSyncConnection.Node from one JSON object holding __typename and the
 * progress item's fields side by side. Reading scans for __typename, then rewinds so
 * VideoItemAdapter.readVideoItem can read the same object from its start. Writing emits __typename
 * and then the item's four fields into the object the caller has already opened.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgressSyncNodeAdapter : Adapter<ProgressSyncConnection.Node> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * As in the course node adapter, the scan runs to the object's end, and a missing __typename
   * makes the !! below throw.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSyncConnection.Node {
    var __typename: String? = null;
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }

    // Only one rewind is needed because a single reader builds the whole item.
    reader.rewind()
    val progressSyncItem = VideoItemAdapter.readVideoItem(reader, customScalarAdapters)
    val typename = __typename!!

    return ProgressSyncConnection.Node(typename, progressSyncItem)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSyncConnection.Node) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val itemFields = VideoItemAdapter.responseFields
    val progressSyncItem = value.progressSyncItem
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, progressSyncItem.id)
    writer.name("duration")
    NullableIntAdapter.toJson(writer, customScalarAdapters, progressSyncItem.duration)
    writer.name("videoItemUserProgression")
    ProgressAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, progressSyncItem.videoItemUserProgression)
    writer.name("videoItemable")
    // obj(true) marks this nested object as buffered; the progression, written with obj(false), is
    // not.
    CourseItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, progressSyncItem.videoItemable)
  }
}
