/*
 * Builds the selection for a list of course nodes, each read through two fragments on Course.
 */
package app.graphql.response

import app.graphql.CourseType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

internal object CoursesQueryFields {

  /**
   * Both fragments share the Course condition, so a node whose __typename is Course gets the
   * fields of CourseFields.courseDetailSelections together with those of
   * CourseQueryFragments.courseDetailFields.
   */
  val courseNodeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
      CompiledFragment.Builder("Course", listOf("Course"))
          .addSelections(CourseFields.courseDetailSelections)
          .build(),
      CompiledFragment.Builder("Course", listOf("Course"))
          .addSelections(CourseQueryFragments.courseDetailFields)
          .build()
  )

  /**
   * The item type has no notNull(), so both the list and each node in it may be null.
   */
  val nodesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("nodes", CourseType.type.list()).selections(courseNodeSelections).build()
  )
}
