/*
 * Reads and writes the result of the save-progression mutation: the saved progression object and a
 * list of error strings. It sits between the top-level data adapter, which calls it for
 * saveVideoItemUserProgression, and the progression adapter, which it calls for index 0.
 */
package videoprogress.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import videoprogress.PostProgressMutation

public object ProgressionDataAdapter : Adapter<PostProgressMutation.SaveVideoItemUserProgression> {
  public val RESPONSE_NAMES: List<String> = listOf("videoItemUserProgression", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostProgressMutation.SaveVideoItemUserProgression {
    var _videoItemUserProgression: PostProgressMutation.VideoItemUserProgression? = null
    var _errors: List<String>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads the nested object with the progression adapter, and nullable() lets a JSON
        // null in this field become null instead of an object.
        0 -> _videoItemUserProgression = VideoItemUserProgressionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // These errors are plain strings, unlike the errors inside the progression, which are
        // objects with a key and messages.
        1 -> _errors = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostProgressMutation.SaveVideoItemUserProgression(
      videoItemUserProgression = _videoItemUserProgression,
      errors = _errors
    )
  }

  /**
   * Writes both fields in RESPONSE_NAMES order, null values included.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PostProgressMutation.SaveVideoItemUserProgression) {
    writer.name("videoItemUserProgression")
    VideoItemUserProgressionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.videoItemUserProgression)
    writer.name("errors")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
