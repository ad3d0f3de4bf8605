/*
 * Describes, as Apollo compiled selections, one page of a user's projects: a projects connection
 * with pageInfo and edges, where each node is a Project matched through an inline fragment that
 * reuses the shared course list fields.
 */
package app.queries

import app.course.fields.CourseListFields
import app.graphql.BooleanScalarType
import app.graphql.PageInfoType
import app.graphql.ProjectConnectionType
import app.graphql.ProjectEdgeType
import app.graphql.ProjectType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object UserProjectsQuery {
  /**
   * Only the forward-paging pair is selected; hasNextPage is non-null while endCursor may be null.
   */
  val pageInfoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("endCursor", StringScalarType.type).build(),
    CompiledField.Builder("hasNextPage", BooleanScalarType.type.notNull()).build()
  )
  /**
   * __typename is selected non-null so each node can be checked against the Project type condition
   * before the fragment fields apply.
   */
  val projectFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
    CompiledFragment.Builder("Project", listOf("Project"))
      .selections(CourseListFields.courseFields)
      .build()
  )
  val nodeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("node", ProjectType.type).selections(projectFields).build()
  )
  val edgesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("pageInfo", PageInfoType.type.notNull()).selections(pageInfoFields).build(),
    CompiledField.Builder("edges", ProjectEdgeType.type.list()).selections(nodeFields).build()
  )
  /**
   * Cursor paging with after and first plus userId, each bound to the operation variable of the
   * same name.
   */
  val query: List<CompiledSelection> = listOf(
    CompiledField.Builder("projects", ProjectConnectionType.type)
      .alias("projects")
      .arguments(
        listOf(
          CompiledArgument.Builder("after", CompiledVariable("after")).build(),
          CompiledArgument.Builder("first", CompiledVariable("first")).build(),
          CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
        ))
      .selections(edgesFields)
      .build()
  )
}
