/*
 * Defines a GraphQL query that fetches course lists, optionally filtered by a list of integer ids,
 * together with each list's courses. It follows the same Apollo flow: the runtime reads document()
 * and id(), writes the optional id variable through serializeVariables, and parses the reply with
 * adapter() into CoursesListsData. That result holds two nested connection levels, lists and then
 * courses, each as edges of nodes. rootField gives the matching selection tree rooted at a "data"
 * field of the query type.
 */
package app.courses5

import app.courses.adapters.CourseListsAdapter
import app.graphql.QueryType
import selections.CoursesListByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * The default Optional.Absent means GetCoursesListsQuery() sends no id variable at all, which is
 * different from sending an empty list.
 */
data class GetCoursesListsQuery(
  public val id: Optional<List<Int>> = Optional.Absent,
) : Query<GetCoursesListsQuery.CoursesListsData> {
  companion object

  public override fun name(): String = "GetCoursesLists"

  public override fun document(): String =
      "query GetCoursesLists(\$id: [Int!]) { coursesLists(id: \$id) { edges { node { id title public coursesCount courses { edges { node { id title cover { imgproxyUrl } coverColor userAccess aasmState completedByUser teacher { fullNameOrPermalink } openForPlusV2Until } } } } } } }"

  public override fun id(): String =
      "0870543f6e8e3db9846bb36a38bc464ab826ac6b9ba4cbe8ca6962bdd639467f"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The key is written only when the value is Present, so with Absent the variables object stays
    // empty. For example, Optional.Present(listOf(3, 5)) writes "id": [3, 5].
    if (id is Optional.Present<*>) {
      writer.name("id")
      // The cast is needed because the check above matches a star projection. present() unwraps
      // the Optional, nullable() accepts a null list, and ListAdapter(IntAdapter) writes each
      // element.
      ListAdapter(IntAdapter).nullable().present().toJson(writer, customScalarAdapters, id as Optional.Present<List<Int>?>)
    }
  }

  /**
   * The reply is read through the external CourseListsAdapter, so it must stay in step with the
   * class shapes declared below.
   */
  public override fun adapter(): Adapter<CoursesListsData> = CourseListsAdapter.obj(false)

  public override fun rootField(): CompiledField {
    val queryType = QueryType.type
    val builder = CompiledField.Builder("data", queryType)
    builder.selections(CoursesListByIdQuery.coursesListByIdField)
    return builder.build()
  }

  public data class CoursesListsData(
    public val coursesLists: CoursesListsConnection?,
  ) : Query.Data

  public data class CoursesListsConnection(
    public val edges: List<CoursesListEdge?>?,
  )

  public data class CoursesListEdge(
    public val node: CoursesListNode?,
  )

  /**
   * public is in backticks because it is a Kotlin keyword. It maps to the field of the same name
   * in the query text.
   */
  public data class CoursesListNode(
    public val id: String?,
    public val title: String?,
    public val `public`: Boolean?,
    public val coursesCount: Int?,
    public val courses: CoursesConnection?,
  )

  public data class CoursesConnection(
    public val edges: List<CourseEdge?>?,
  )

  /**
   * CourseEdge and CourseNode describe the inner courses connection. They are kept apart from the outer CoursesListEdge
   * and Node because they select different fields.
   */
  public data class CourseEdge(
    public val node: CourseNode?,
  )

  /**
   * Every field is nullable, so a course that lacks cover, teacher or state data in the reply
   * still parses, with those properties set to null.
   */
  public data class CourseNode(
    public val id: String?,
    public val title: String?,
    public val cover: Cover?,
    public val coverColor: String?,
    public val userAccess: Boolean?,
    public val aasmState: String?,
    public val completedByUser: Boolean?,
    public val teacher: Teacher?,
    public val openForPlusV2Until: Int?,
  )

  /**
   * imgproxyUrl is read as a list, not a single string, and any of its entries may be null.
   */
  public data class Cover(
    public val imgproxyUrl: List<String?>?,
  )

  public data class Teacher(
    public val fullNameOrPermalink: String?,
  )
}
