/*
 * Selects a topic by the topicId variable, returning __typename and a Topic fragment whose fields
 * come from UserQueryFields.userQueryFields. typenameFields must stay above topicQuery, because
 * object vals initialize in order and topicQuery reads it when built.
 */
package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import app.graphql.StringScalarType
import app.graphql.TopicType

import app.graphql2.UserQueryFields

/**
 * Compiled selections for a topic with its typename and Topic fragment.
 * Field builder members: c = alias, e = arguments, f = sub-selections.
 */
object TopicTypenameQuery {
  /**
   * Same shape as CourseTopicsQuery.typenameFields but with a different fragment selection list,
   * so the two are not interchangeable.
   */
  val typenameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
    CompiledFragment.Builder("Topic", listOf("Topic"))
        .apply { selections(UserQueryFields.userQueryFields) }
        .build()
  )

  val topicQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder("topic", TopicType.type)
        .apply {
          alias("topic")
          arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("topicId")).build()))
          selections(typenameFields)
        }
        .build()
  )
}
