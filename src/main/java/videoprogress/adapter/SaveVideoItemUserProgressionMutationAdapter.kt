/*
 * Reads and writes the top-level data of the progress mutation. Its one field hands the nested
 * object to the progression data adapter, and from there the chain runs down through the
 * progression, user, video item and error adapters.
 */
package videoprogress.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import videoprogress.PostProgressMutation

public object SaveVideoItemUserProgressionMutationAdapter : Adapter<PostProgressMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("saveVideoItemUserProgression")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostProgressMutation.Data {
    var _saveVideoItemUserProgression: PostProgressMutation.SaveVideoItemUserProgression? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If the saveVideoItemUserProgression field is null or missing, the data is built with a
        // null result rather than failing.
        0 -> _saveVideoItemUserProgression = ProgressionDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostProgressMutation.Data(
      saveVideoItemUserProgression = _saveVideoItemUserProgression
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PostProgressMutation.Data) {
    writer.name("saveVideoItemUserProgression")
    ProgressionDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.saveVideoItemUserProgression)
  }
}
