/*
 * Reads and writes a VideoItem, made of __typename plus the fields of BasicVideoItemFragment.
 * fromJson takes __typename from the object, then rewinds and lets the fragment adapter read the
 * whole object again. toJson writes __typename and then the fragment's fields into the same
 * object. The rewind needs a buffered reader, which CourseLessonAdapter sets up with obj(true).
 */
package app.landing.model

import app.course2.BasicVideoItemFragmentAdapter
import app.landing.model.LandingCourseUnit.VideoItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoItemAdapter : Adapter<VideoItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoItem {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // The fragment reads the same object again from its start
          reader.rewind()
          val basicVideoItemFragment =
              BasicVideoItemFragmentAdapter.readFragment(reader, customScalarAdapters)
          return VideoItem(
              __typename = typename!!,
              basicVideoItemFragment = basicVideoItemFragment
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoItem
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go straight into the current object, not under a nested name.
    BasicVideoItemFragmentAdapter.writeFragment(writer, customScalarAdapters, value.basicVideoItemFragment)
  }
}
