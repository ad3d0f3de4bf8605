/*
 * Lists the three video fields, id, duration and thumbnailUrl, that CourseDetailFields reads
 * inside both of its VideoItem fragments.
 */
package app.graphql.response

import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

internal object VideoFields {

  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField.Builder("duration", IntScalarType.type).build(),
      CompiledField.Builder("thumbnailUrl", StringScalarType.type).build()
  )
}
