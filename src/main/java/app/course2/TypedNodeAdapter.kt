package app.course2

import app.apollo.Adapter2
import app.apollo.CustomScalarAdapters
import app.apollo.anyAdapter
import app.apollo.json.JsonReader2
import app.apollo.json.JsonWriter

object TypedNodeAdapter : Adapter2<CourseVideoNode> {
  val responseFields = listOf<String>(
      "__typename",
  )

  /**
   * __typename is required. If it never appears, typename!! throws NullPointerException, and that
   * happens only after the fragment has already been read.
   */
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CourseVideoNode {
    var typename: String? = null
    while (true) {
      when (reader.selectName(responseFields)) {
        0 -> typename = anyAdapter.fromJson(reader, customScalarAdapters) as String?
        else -> break
      }
    }

    // The fragment reader consumes the same stream after this skip, so the order of these two
    // calls matters.
    reader.skipValue()
    val trailerFragment = VideoItemFragmentAdapter.readVideoItemFragment(reader, customScalarAdapters)

    return CourseVideoNode(
        __typename = typename!!,
        trailerFragment = trailerFragment
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CourseVideoNode,
  ) {
    writer.name("__typename")
    anyAdapter.toJson(writer, customScalarAdapters, value.__typename)

    VideoItemFragmentAdapter.writeTo(writer, customScalarAdapters, value.trailerFragment)
  }
}
