package app.graphql3

import app.course3.GetCoursePriceQuery

/**
 * Top-level data of the price query. A missing "course" key leaves course null.
 */
object ProductCourseAdapter : P3.a_2<GetCoursePriceQuery.Data> {

  val RESPONSE_NAMES: List<String> = listOf("course")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursePriceQuery.Data {
    var course: GetCoursePriceQuery.Course2? = null

    loop@while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> course = P3.c_2.a(P3.c_2.b(ProductListAdapter, false)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetCoursePriceQuery.Data(
      course = course
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursePriceQuery.Data) {
    writer.V0("course")
    // Same adapter and flag as the read branch, so the two stay in step.
    P3.c_2.a(P3.c_2.b(ProductListAdapter, false)).b(writer, customScalarAdapters, value.course)
  }
}
