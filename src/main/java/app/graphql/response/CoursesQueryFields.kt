package app.graphql.response

import app.graphql.CourseType
import app.graphql.StringScalarType
import app.graphql.ast.Field
import app.graphql.ast.Fragment
import app.graphql.ast.Selection
import app.graphql.ast.TypeWrappers

internal object CoursesQueryFields {

  /**
   * __typename names the concrete type that both Course fragments apply to.
   */
  val courseNodeSelections: List<Selection> = listOf(
      Field.Builder("__typename", TypeWrappers.notNull(StringScalarType.type)).build(),
      Fragment.Builder("Course", listOf("Course"))
          .addSelections(CourseFields.courseDetailSelections)
          .build(),
      Fragment.Builder("Course", listOf("Course"))
          .addSelections(CourseQueryFragments.courseDetailFields)
          .build()
  )

  /**
   * Unlike the other lists, nodes has no notNull on its items, so both the list and any entry in
   * it may be null.
   */
  val nodesSelections: List<Selection> = listOf(
      Field.Builder("nodes", TypeWrappers.list(CourseType.type)).selections(courseNodeSelections).build()
  )
}
