/*
 * Describes the updateCoursesList GraphQL mutation for an Apollo client, sending one coursesList
 * input to saveCoursesList. serializeVariables writes the input, adapter() parses the reply into
 * the nested Data classes, and rootField supplies the selection tree. The reply returns the saved
 * list's fields or an error with a code and description, and every field may be null.
 */
package app.courses5

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses.adapters.SavedCoursesListMutationAdapter
import selections.SaveCoursesListMutation
import app.graphql.CoursesListArgument
import app.graphql.MutationType
import graphql.input.adapters.ProjectInputAdapter

data class UpdateCoursesListMutation(val coursesList: CoursesListArgument): Mutation<UpdateCoursesListMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = "updateCoursesList"
  // Hash identifying the operation document
  override fun id(): String = "110770e3f89feccefd57d9bde156f9d8ec94207f1569397db098767ebe2360b3"
  override fun rootField(): CompiledField {
    // The root is named "data" and typed as the mutation type, and its children come from
    // SaveCoursesListMutation.saveCoursesListField.
    val builder = CompiledField.Builder("data", MutationType.type)
    builder.selections(SaveCoursesListMutation.saveCoursesListField)
    return builder.build()
  }
  override fun adapter(): ObjectAdapter<Data> = SavedCoursesListMutationAdapter.obj(false)
  /**
   * The key "coursesList" must match the $coursesList variable declared in the document text.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("coursesList")
    ProjectInputAdapter.obj(false).toJson(writer, customScalarAdapters, coursesList)
  }

  companion object {
    // GraphQL document sent for this operation
    val OPERATION_DOCUMENT: String
      get() = "mutation updateCoursesList(\$coursesList: CoursesListArgument!) { saveCoursesList(coursesList: \$coursesList) { coursesList { id title public user { email } coursesCount votesCount createdAt updatedAt courses { edges { node { id title } } } } error { code description } } }"
  }

  data class Data(
    val saveCoursesList: SaveCoursesList?,
  ): Mutation.Data

  data class Courses(
    val edges: List<Edge?>?,
  )

  /**
   * The backticks let the selected field keep the name public, which is a Kotlin keyword.
   */
  data class CoursesList(
    val id: String?,
    val title: String?,
    val `public`: Boolean?,
    val user: User?,
    val coursesCount: Int?,
    val votesCount: Int?,
    val createdAt: Int?,
    val updatedAt: Int?,
    val courses: Courses?,
  )

  data class Node(
    val id: String?,
    val title: String?,
  )

  data class Edge(
    val node: Node?,
  )

  data class User(
    val email: String?,
  )

  /**
   * The list and the error are both selected and both nullable, so callers check error before
   * trusting coursesList.
   */
  data class SaveCoursesList(
    val coursesList: CoursesList?,
    val error: Error?,
  )

  data class Error(
    val code: Int?,
    val description: String?,
  )
}
