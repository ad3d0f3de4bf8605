/*
 * Converts the cover object of a profile response between JSON and GetProfileQuery.Cover. Its
 * single field, imgproxyUrl, is read and written as a nullable list of strings, and the enclosing
 * object is opened and closed by the caller's wrapper.
 */
package app.graphql.adapter4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.userprofile.GetProfileQuery
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

internal object ImgproxyUrlAdapter : Adapter<GetProfileQuery.Cover> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "imgproxyUrl"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProfileQuery.Cover {
    var _imgproxyUrl: List<Any?>? = null
    while (true) {
      // Index 0 is imgproxyUrl, and any other result ends the loop, so a response without the
      // field leaves the list null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _imgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The list is held as List<Any?>? and cast back here, and its elements come from
    // StringAdapter.
    return GetProfileQuery.Cover(
      imgproxyUrl = _imgproxyUrl as List<String>?
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetProfileQuery.Cover
  ) {
    writer.name("imgproxyUrl")
    StringAdapter.list().nullable()
        .toJson(writer, customScalarAdapters, value.imgproxyUrl)
  }
}
