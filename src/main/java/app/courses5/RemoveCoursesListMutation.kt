package app.courses5

import P3.I_2
import P3.K_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.courses.adapters.DestroyCoursesListDataAdapter
import selections.RemoveCoursesListSelections
import app.graphql.CoursesListArgument
import app.graphql.MutationType
import graphql.input.adapters.ProjectInputAdapter

/**
 * Carries the one coursesList variable; the operation removeCoursesList calls the root field
 * destroyCoursesList, whose name differs.
 */
data class RemoveCoursesListMutation(val coursesList: CoursesListArgument): I_2<RemoveCoursesListMutation.Data> {
  override fun d(): String = OPERATION_DOCUMENT
  /**
   * Must match the operation name declared in OPERATION_DOCUMENT.
   */
  override fun name(): String = "removeCoursesList"
  // Hash identifying the operation document
  override fun c(): String = "69856dd514b278352227547dbabdfafe9299f57545694e7c5199db95ea4a9ceb"
  override fun a(): p_2 {
    val builder = p_2.a_2("data", MutationType.type)
    builder.b(RemoveCoursesListSelections.root)
    return builder.a()
  }
  /**
   * Decodes with DestroyCoursesListDataAdapter, so Data and its nested classes must follow the
   * destroyCoursesList selection.
   */
  override fun b(): K_2<Data> = c_2.b(DestroyCoursesListDataAdapter, false)
  override fun e(writer: e_2, customScalarAdapters: y_2) {
    // The key goes before its value and must equal the $coursesList variable, which the document
    // declares non-null.
    writer.V0("coursesList")
    c_2.b(ProjectInputAdapter, false).b(writer, customScalarAdapters, coursesList)
  }

  companion object {
    // GraphQL document sent for this operation
    val OPERATION_DOCUMENT: String
      get() = "mutation removeCoursesList(\$coursesList: CoursesListArgument!) { destroyCoursesList(coursesList: \$coursesList) { coursesList { id title public user { email } coursesCount votesCount createdAt updatedAt courses { edges { node { id title } } } } error { code description } } }"
  }

  /**
   * Property name mirrors the root field destroyCoursesList selected in the document.
   */
  data class Data(
    val destroyCoursesList: DestroyCoursesList?,
  ): I_2.a_2

  data class Courses(
    val edges: List<Edge>?,
  )

  data class User(
    val email: String?,
  )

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

  data class DestroyCoursesList(
    val coursesList: CoursesList?,
    val error: Error?,
  )

  data class Error(
    val code: Int?,
    val description: String?,
  )

  data class Node(
    val id: String?,
    val title: String?,
  )

  data class Edge(
    val node: Node?,
  )
}
