/*
 * Converts a video item between JSON and VideoItem2, whose trailer fragment shares one JSON object
 * with the item's typename. Reading scans that object for __typename, rewinds, and then hands the
 * whole object to TrailerAdapter. Writing emits the typename followed by the fragment's fields
 * inline.
 */
package app.course2

import app.course2.AdditionalInfoCourse.VideoItem2
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CourseVideoNodeAdapter : Adapter<VideoItem2> {
  /**
   * Only __typename is matched, so the first pass does nothing but look for the typename.
   */
  val typenameFieldNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoItem2 {
    var typename: String? = null
    // __typename is read wherever it stands; the loop ends at the object's end, and a
    // repeated __typename keeps the last value.
    while (true) {
      val __typename = reader.selectName(typenameFieldNames)
      if (__typename == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      } else {
        break
    }
    }
    // Rewinding returns to the start of the object so the fragment reader sees every field again.
    // Without it, the reader would sit at the object's end. This relies on the reader supporting
    // rewind for this object.
    reader.rewind()
    val fullCourseLesson = TrailerAdapter.fromReader(reader, customScalarAdapters)

    // Throws if the object has no __typename.
    return VideoItem2(
        typename = typename!!,
        trailerFragment = fullCourseLesson
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoItem2
  ) {
    // No object is opened here, so whoever calls this, such as an obj() wrapper, supplies the
    // enclosing JSON object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The trailer's fields are written at the same level as __typename, matching how fromJson
    // reads them back from one object.
    val fragment = value.trailerFragment
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.id)

    writer.name("duration")
    NullableIntAdapter.toJson(writer, customScalarAdapters, fragment.duration)

    writer.name("m3u8Url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.m3u8Url)

    writer.name("audioAssets")
    // Each audio asset is written as a JSON object by AudioAssetAdapter without buffering.
    ListAdapters.d(AudioAssetAdapter.obj(false))
        .toJson(writer, customScalarAdapters, fragment.audioAssets)

    writer.name("thumbnailUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.thumbnailUrl)

    writer.name("videoAssets")
    ListAdapters.d(ImageAdapter.obj(false))
        .toJson(writer, customScalarAdapters, fragment.videoAssets)
  }
}
