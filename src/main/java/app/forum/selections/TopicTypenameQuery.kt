package app.forum.selections

import P3.n_2
import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2
import P3.x_2

import app.graphql.StringScalarType
import app.graphql.TopicType

import app.graphql2.UserQueryFields

/**
 * Compiled selections for a topic with its typename and Topic fragment.
 * Field builder members: c = alias, e = arguments, f = sub-selections.
 */
object TopicTypenameQuery {
  /**
   * __typename sits beside the "Topic" entry, so the response states its concrete type and a
   * reader can tell whether the UserQueryFields fields apply.
   */
  val typenameFields: List<v_2> = listOf(
    p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
    q_2.a_2("Topic", listOf("Topic"))
        .apply { b(UserQueryFields.userQueryFields) }
        .a()
  )

  val topicQuery: List<v_2> = listOf(
    p_2.a_2("topic", TopicType.type)
        .apply {
          c = "topic"
          e = listOf(n_2.a_2("id", x_2("topicId")).a())
          f = typenameFields
        }
        .a()
  )
}
