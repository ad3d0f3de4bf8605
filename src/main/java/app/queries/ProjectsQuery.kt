/*
 * Describes, as Apollo compiled selections, a projects lookup by a list of ids, returning nodes
 * whose project details come from the shared course detail selection.
 */
package app.queries

import app.course.fields.CourseQueryFields
import app.graphql.ProjectConnectionType
import app.graphql.ProjectType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProjectsQuery {
  /**
   * __typename is required so the client can tell which nodes match the inline fragment on
   * Project, whose only possible type is Project.
   */
  val projectFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
    CompiledFragment.Builder("Project", listOf("Project"))
      .selections(CourseQueryFields.courseDetailFields)
      .build()
  )

  val nodesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("nodes", ProjectType.type.list()).selections(projectFields).build()
  )

  /**
   * The ids argument reads the variable named id, not ids, and the alias equals the field name, so
   * results stay under projects.
   */
  val query: List<CompiledSelection> = listOf(
    CompiledField.Builder("projects", ProjectConnectionType.type)
      .alias("projects")
      .arguments(
        listOf(
          CompiledArgument.Builder("ids", CompiledVariable("id")).build()
        )
      )
      .selections(nodesFields)
      .build()
  )
}
