package app.graphql3

import api.Adapter2
import api.Adapters
import api.CustomScalarAdapters
import app.course3.GetCourseBasicLandingQuery
import json.JsonReader2
import json.JsonWriter

object CourseAdapter4 : Adapter2<GetCourseBasicLandingQuery.Data> {
  val RESPONSE_NAMES = listOf("course")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Data {
    var course: GetCourseBasicLandingQuery.Course2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing course key leaves course null, the same as an explicit null, so Data cannot
        // tell the two apart.
        0 -> course = Adapters.nullable(Adapters.obj(NodesAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCourseBasicLandingQuery.Data(
        course = course
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Data) {
    writer.name("course")
    // This uses the same nullable(obj(NodesAdapter, false)) chain as fromJson, so what is written
    // here reads back through this adapter.
    Adapters.nullable(Adapters.obj(NodesAdapter, false)).toJson(writer, customScalarAdapters, value.course)
  }
}
