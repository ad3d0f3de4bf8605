package app.course2

object FullCourseContentConnectionAdapter : Adapter2<FullCourseContentConnection> {
  val nodesFieldNames = listOf("nodes")

  /**
   * Only a leading nodes field is read; if it is missing or another name comes first, nodes stays
   * null.
   */
  fun readNodes(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      FullCourseContentConnection {
    var nodes: List<FullCourseContentConnection.Node?>? = null
    while (true) {
      val __typename = reader.selectName(nodesFieldNames)
      if (__typename == 0) {
        nodes = ListReaders.readList(
            Adapters.a(Adapters.b(FullCourseContentNodeAdapter, true)),
            reader,
            customScalarAdapters
        )
      } else {
        break
      }
    }
    return FullCourseContentConnection(
        nodes = nodes
    )

  }

}
