package app.graphql.adapter2

import app.courses4.CoursesBasicContentQuery
import listreader.ListReader
import listwriter.ListWriter

internal object EdgesAdapter : P3.a_2<CoursesBasicContentQuery.Courses> {
  val RESPONSE_NAMES: List<String> = listOf("edges")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      CoursesBasicContentQuery.Courses {
    var edges: List<CoursesBasicContentQuery.Edge?>? = null
    // Branch numbers are positions in RESPONSE_NAMES, and any other result of I0 ends the loop. If
    // "edges" never appears, Courses is built with edges null.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> edges =
            ListReader.readList(P3.c_2.a(P3.c_2.b(NodeAdapter,
            false)), reader, customScalarAdapters) as List<CoursesBasicContentQuery.Edge?>?
        else -> break
      }
    }
    return CoursesBasicContentQuery.Courses(
      edges = edges
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: CoursesBasicContentQuery.Courses
  ) {
    // Uses the same wrapped NodeAdapter list as the read loop, so both directions agree on the
    // shape.
    writer.V0("edges")
    ListWriter.listAdapter(P3.c_2.a(P3.c_2.b(NodeAdapter,
        false))).b(writer, customScalarAdapters, value.edges)
  }
}
