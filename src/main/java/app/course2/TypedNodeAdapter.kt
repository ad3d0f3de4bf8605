/*
 * Reads a video node by first picking out its __typename and then rereading the same object as a
 * video item fragment; writing puts both into one object. The rewind needs a reader that can
 * return to the start of the object, such as the buffered reader that obj(true) provides.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter : Adapter<CourseVideoNode> {
  val responseFields = listOf<String>(
      "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseVideoNode {
    var typename: String? = null
    while (true) {
      when (reader.selectName(responseFields)) {
        0 -> typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String?
        else -> break
      }
    }

    // The fragment reader reads the object again after this rewind, so the order of these two
    // calls matters.
    reader.rewind()
    val trailerFragment = VideoItemFragmentAdapter.readVideoItemFragment(reader, customScalarAdapters)

    // The !! throws if the object had no __typename key or if its value was null.
    return CourseVideoNode(
        __typename = typename!!,
        videoItemFragment = trailerFragment
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CourseVideoNode,
  ) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.__typename)

    VideoItemFragmentAdapter.writeTo(writer, customScalarAdapters, value.videoItemFragment)
  }
}
