package app.courses4

import P3.K_2
import P3.P_2
import P3.y_2
import app.graphql.QueryType
import app.graphql.adapter2.CoursesAdapter2
import app.graphql.selections.QuerySelections

data class SelvoLiaIdsQuery(
  val filter: String,
) : P_2<SelvoLiaIdsQuery.Data> {
  override fun a(): P3.p_2 =
    P3.p_2.a_2("data", QueryType.type).b(QuerySelections.coursesFields).a()

  override fun b(): K_2<Data> = P3.c_2.b<SelvoLiaIdsQuery.Data>(CoursesAdapter2, false)

  override fun c(): String = "3a13f63006130d3b15132d9b6a6bdda5fb80d75a92691a090925707647ee6665"

  /**
   * Only course ids are requested. The required filter (String!) is passed through as given.
   */
  override fun d(): String = """query SelvoLiaIds(${'$'}filter: String!) { courses(filter: ${'$'}filter) { nodes { id } } }"""

  /**
   * The name must match $filter in the query text. The String goes through c_2.a, while the Int in
   * GetUserTaskQuery goes through c_2.b.
   */
  override fun e(writer: T3.e_2, customScalarAdapters: y_2) {
    writer.V0("filter")
    P3.c_2.a.b(writer, customScalarAdapters, filter)
  }

  override fun name(): String = OPERATION_NAME

  data class Data(
    val courses: Courses?,
  ) : P_2.a_2

  data class Courses(
    val nodes: List<CourseNode>?,
  )

  data class CourseNode(
    val id: String?,
  ) {
    // Printed under the schema's type name.
    override fun toString(): String = "Node(id=$id)"
  }

  companion object {
    val OPERATION_NAME: String = "SelvoLiaIds"
  }
}
