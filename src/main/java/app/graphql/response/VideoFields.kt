package app.graphql.response

import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.ast.Field
import app.graphql.ast.Selection

internal object VideoFields {

  /**
   * Shared by both VideoItem fragments in CourseDetailFields, so changes here reach both.
   */
  val selections: List<Selection> = listOf(
      Field.Builder("id", IdScalarType.type).build(),
      Field.Builder("duration", IntScalarType.type).build(),
      Field.Builder("thumbnailUrl", StringScalarType.type).build()
  )
}
