package app.course2

import app.data.Adapter2
import app.data.Adapters
import app.data.CustomScalarAdapters
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Uses the same layout as the course adapter: __typename first, then the video item fields written
 * as names in the same object.
 */
object ProgressSyncNodeAdapter : Adapter2<ProgressSyncConnection.Node> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ProgressSyncConnection.Node {
    var __typename: String? = null;
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // The cast throws ClassCastException when __typename holds a non-string value.
        0 -> __typename = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }

    reader.endObject()
    // The progress item is read only after the __typename loop has stopped at the first other key.
    val progressSyncItem = VideoItemAdapter.readVideoItem(reader, customScalarAdapters)
    // Throws NullPointerException when no __typename came before the item fields.
    val typename = __typename!!

    return ProgressSyncConnection.Node(typename, progressSyncItem)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSyncConnection.Node) {
    writer.name("__typename")
    Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val itemFields = VideoItemAdapter.RESPONSE_FIELDS
    val progressSyncItem = value.progressSyncItem
    // The item fields are written in a fixed order, and no object is opened or closed here.
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, progressSyncItem.id)
    writer.name("duration")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, progressSyncItem.duration)
    writer.name("videoItemUserProgression")
    Adapters.nullable(Adapters.wrap(ProgressAdapter, false)).toJson(writer, customScalarAdapters, progressSyncItem.videoItemUserProgression)
    writer.name("videoItemable")
    Adapters.nullable(Adapters.wrap(CourseItemAdapter, true)).toJson(writer, customScalarAdapters, progressSyncItem.videoItemable)
  }
}
