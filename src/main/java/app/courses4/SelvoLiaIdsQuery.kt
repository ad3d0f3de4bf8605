/*
 * Describes a GraphQL query that sends one filter string and reads back the ids of matching
 * courses, parsed by CoursesAdapter2 into Data, Courses and CourseNode. The selections in
 * rootField and the document must stay in step with that adapter.
 */
package app.courses4

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.QueryType
import app.graphql.adapter2.CoursesAdapter2
import app.graphql.selections.QuerySelections

data class SelvoLiaIdsQuery(
  val filter: String,
) : Query<SelvoLiaIdsQuery.Data> {
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", QueryType.type).selections(QuerySelections.coursesFields).build()

  override fun adapter(): ObjectAdapter<Data> = CoursesAdapter2.obj(false)

  override fun id(): String = "3a13f63006130d3b15132d9b6a6bdda5fb80d75a92691a090925707647ee6665"

  /**
   * Only id is selected on each node, so CourseNode holds no other field.
   */
  override fun document(): String = """query SelvoLiaIds(${'$'}filter: String!) { courses(filter: ${'$'}filter) { nodes { id } } }"""

  /**
   * The name must match $filter in the query text. The String goes through StringAdapter, while the Int in
   * GetUserTaskQuery goes through IntAdapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("filter")
    StringAdapter.toJson(writer, customScalarAdapters, filter)
  }

  override fun name(): String = OPERATION_NAME

  data class Data(
    val courses: Courses?,
  ) : Query.Data

  /**
   * nodes and each id are nullable, so an empty or absent list and missing ids all need handling
   * by callers.
   */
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
    /**
     * Must equal the name after query in document.
     */
    val OPERATION_NAME: String = "SelvoLiaIds"
  }
}
