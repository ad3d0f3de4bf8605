/*
 * Describes the destroyPost mutation as compiled selections: it takes one id variable and selects
 * a payload holding the post's id and an error object with a code and description. Child lists are
 * declared before the lists that use them, since object vals initialize top to bottom and a parent
 * reads its children when built.
 */
package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import app.graphql.DestroyPostPayloadType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PostType
import app.graphql.ResponseErrorType
import app.graphql.StringScalarType

/**
 * Compiled selections for the post deletion mutation.
 * Field builder members: e = arguments, f = sub-selections.
 */
object DestroyPostMutation {
  val postIdFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalarType.type).build()
  )
  val errorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("code", IntScalarType.type).build(),
    CompiledField.Builder("description", StringScalarType.type).build()
  )
  /**
   * Both post and error are declared nullable, so either may be absent in a response.
   */
  val resultFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("post", PostType.type)
      .apply { selections(postIdFields) }
      .build(),
    CompiledField.Builder("error", ResponseErrorType.type)
      .apply { selections(errorFields) }
      .build()
  )

  val destroyPostMutation: List<CompiledSelection> = listOf(
    CompiledField.Builder("destroyPost", DestroyPostPayloadType.type)
      .apply {
        // The id variable is the only input; the caller must supply it under that name.
        arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
        selections(resultFields)
      }
      .build()
  )
}
