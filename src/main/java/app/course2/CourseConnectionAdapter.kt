package app.course2

import app.json.AdapterReading

object CourseConnectionAdapter : Adapter2<CourseConnection> {
  val RESPONSE_NAMES: List<String> = listOf("nodes")

  fun readCourseConnection(
    reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters,
  ): CourseConnection {
    var nodes: List<CourseConnection.Node?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each element goes through a nullable wrapper, so null entries in "nodes" stay null.
        0 -> nodes = AdapterReading.read(
          Adapters.list(Adapters.nullable(CourseDetailsAdapter2, true)),
          reader,
          customScalarAdapters,
        ) as List<CourseConnection.Node?>?
        else -> break
      }
    }
    // An absent "nodes" field yields a CourseConnection with null nodes.
    return CourseConnection(
      nodes = nodes,
    )
  }
}
