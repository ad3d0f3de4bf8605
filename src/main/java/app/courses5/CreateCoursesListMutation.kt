/*
 * Defines a GraphQL mutation that sends one course-list argument and reads back either the saved
 * list or an error, in the form the Apollo Kotlin runtime expects. The runtime takes the operation
 * text and identifier from document() and id(). It writes the single variable through
 * serializeVariables and parses the JSON reply with adapter() into the nested classes, from Data
 * down to Node and Error. rootField builds the selection tree for the same reply, rooted at a
 * "data" field of the mutation type. Every response property is nullable, so a missing or null
 * field in the reply becomes null rather than an error.
 */
package app.courses5

import app.courses.adapters.CoursesListMutationAdapter
import app.graphql.CoursesListArgument
import app.graphql.MutationType
import selections.SaveCoursesListMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import graphql.input.adapters.ProjectInputAdapter

data class CreateCoursesListMutation(
  val coursesList: CoursesListArgument,
) : Mutation<CreateCoursesListMutation.Data> {
  companion object

  public override fun name(): String = "createCoursesList"

  public override fun document(): String =
      "mutation createCoursesList(\$coursesList: CoursesListArgument!) { saveCoursesList(coursesList: \$coursesList) { coursesList { id title public user { email } coursesCount votesCount createdAt updatedAt courses { edges { node { id title } } } } error { code description } } }"

  /**
   * This identifier is a fixed string, the same for every instance whatever coursesList holds, so
   * it must change together with document() when the operation text changes.
   */
  public override fun id(): String =
      "c758bb2b72fa571e65f552e99369520408211d203a125daf9a467f77b745e6f7"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The key has to be written before the value, because the caller has already opened the
    // variables object. coursesList is non-null, so this variable is always sent.
    writer.name("coursesList")
    ProjectInputAdapter.obj(false).toJson(writer, customScalarAdapters, coursesList)
  }

  /**
   * Parsing the reply goes through this shared adapter rather than through the data classes below,
   * so adding a field here also needs a matching change in that adapter.
   */
  public override fun adapter(): Adapter<Data> = CoursesListMutationAdapter.obj(false)

  /**
   * A new builder is made on each call, so each caller gets its own CompiledField for the
   * saveCoursesList selection.
   */
  public override fun rootField(): CompiledField {
    val mutationType = MutationType.type
    val builder = CompiledField.Builder("data", mutationType)
    builder.selections(SaveCoursesListMutation.saveCoursesListField)
    return builder.build()
  }

  public data class Data(
    public val saveCoursesList: SaveCoursesList?,
  ) : Mutation.Data

  /**
   * Both parts are nullable and read separately, so callers must check coursesList and error
   * themselves, since the type does not stop both being set or both being null.
   */
  public data class SaveCoursesList(
    public val coursesList: CoursesList?,
    public val error: Error?,
  )

  public data class CoursesList(
    public val id: String?,
    public val title: String?,
    public val `public`: Boolean?,
    public val user: User?,
    public val coursesCount: Int?,
    public val votesCount: Int?,
    public val createdAt: Int?,
    public val updatedAt: Int?,
    public val courses: Courses?,
  )

  public data class User(
    public val email: String?,
  )

  public data class Courses(
    public val edges: List<Edge?>?,
  )

  public data class Edge(
    public val node: Node?,
  )

  public data class Node(
    public val id: String?,
    public val title: String?,
  )

  public data class Error(
    public val code: Int?,
    public val description: String?,
  )
}
