package app.forum.selections

import P3.n_2
import P3.p_2
import P3.v_2
import P3.x_2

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
  val postIdFields: List<v_2> = listOf(
    p_2.a_2("id", IdScalarType.type).a()
  )
  val errorFields: List<v_2> = listOf(
    p_2.a_2("code", IntScalarType.type).a(),
    p_2.a_2("description", StringScalarType.type).a()
  )
  /**
   * Both post and error are selected, so a caller can read either outcome from one response. Only
   * the post's id comes back; anything more must be added to postIdFields.
   */
  val resultFields: List<v_2> = listOf(
    p_2.a_2("post", PostType.type)
      .apply { f = postIdFields }
      .a(),
    p_2.a_2("error", ResponseErrorType.type)
      .apply { f = errorFields }
      .a()
  )

  val destroyPostMutation: List<v_2> = listOf(
    p_2.a_2("destroyPost", DestroyPostPayloadType.type)
      .apply {
        // The single argument is built from the name "id"; nothing else is passed with the
        // deletion.
        e = listOf(n_2.a_2("id", x_2("id")).a())
        f = resultFields
      }
      .a()
  )
}
