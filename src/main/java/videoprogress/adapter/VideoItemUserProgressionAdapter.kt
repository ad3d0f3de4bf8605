/*
 * Reads and writes one saved video progression: its id, user, offline flag, platform, video item,
 * progress and errors. Scalar fields go through Apollo's nullable adapters. The user, the video
 * item and each error entry go to the email, id and error message adapters, each wrapped with
 * obj(). The progression data adapter calls this adapter for its first field.
 */
package videoprogress.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import videoprogress.PostProgressMutation

public object VideoItemUserProgressionAdapter : Adapter<PostProgressMutation.VideoItemUserProgression> {
  /**
   * The when below matches on positions in this list, so reordering or inserting names here
   * changes which variable each field lands in. For example, progress is index 5.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "user", "isOffline", "platform", "videoItem", "progress", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostProgressMutation.VideoItemUserProgression {
    var _id: String? = null
    var _user: PostProgressMutation.User2? = null
    var _isOffline: Boolean? = null
    var _platform: String? = null
    var _videoItem: PostProgressMutation.VideoItem2? = null
    var _progress: Int? = null
    var _errors: List<PostProgressMutation.Error>? = null
    // Fields may arrive in any order. Any field that does not appear keeps its null start value,
    // so every property of the result can be null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _user = EmailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> _isOffline = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> _platform = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _videoItem = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        5 -> _progress = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // errors is a nullable list of objects, each read by the error message adapter. The list
        // may be null, but because list() has no nullable() inside it, its entries may not be.
        6 -> _errors = ErrorMessageAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostProgressMutation.VideoItemUserProgression(
      id = _id,
      user = _user,
      isOffline = _isOffline,
      platform = _platform,
      videoItem = _videoItem,
      progress = _progress,
      errors = _errors
    )
  }

  /**
   * Writes all seven fields in RESPONSE_NAMES order, null values included. Opening and closing the
   * object is left to the obj() wrapper that callers use.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PostProgressMutation.VideoItemUserProgression) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("user")
    EmailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    writer.name("isOffline")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOffline)
    writer.name("platform")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.platform)
    writer.name("videoItem")
    IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.videoItem)
    writer.name("progress")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.progress)
    writer.name("errors")
    ErrorMessageAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
