/*
 * Builds, once when the object initializes, the static selection tree for a paged course topics
 * query. courseTopics takes the after, courseId and first variables and returns a connection whose
 * pageInfo carries the cursors and page flags and whose edges each hold one node. Each node
 * selects __typename plus a Topic fragment whose fields come from PostQueryFields.postListFields.
 * The lists are plain vals that nest bottom-up, so each must be declared below every list it
 * passes to selections; moving a parent above its child would hand it a child that is still null
 * during initialization.
 */
package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import app.graphql.BooleanScalarType
import app.graphql.PageInfoType
import app.graphql.StringScalarType
import app.graphql.TopicType
import app.graphql.TopicConnectionType
import app.graphql.TopicEdgeType
import app.support.SelectionFactory

import app.graphql2.PostQueryFields

/**
 * Compiled selections for the paged topics of a course.
 * Field builder members: c = alias, e = arguments, f = sub-selections.
 */
object CourseTopicsQuery {

  /**
   * Both cursors are declared nullable, while the two page flags are declared non-null.
   */
  val pageInfoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("endCursor", StringScalarType.type).build(),
    SelectionFactory.buildRequest("startCursor", StringScalarType.type),
    CompiledField.Builder("hasPreviousPage", BooleanScalarType.type.notNull()).build(),
    CompiledField.Builder("hasNextPage", BooleanScalarType.type.notNull()).build()
  )

  /**
   * Selecting __typename beside the fragment lets a reader of the response see which type a node
   * is before applying the Topic-only fields.
   */
  val typenameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
    CompiledFragment.Builder("Topic", listOf("Topic"))
        .apply { selections(PostQueryFields.postListFields) }
        .build()
  )

  val topicNodeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("node", TopicType.type)
      .apply { selections(typenameFields) }.build()
  )

  val topicEdgeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("pageInfo", PageInfoType.type.notNull())
        .apply { selections(pageInfoFields) }.build(),
    CompiledField.Builder("edges", TopicEdgeType.type.list())
        .apply { selections(topicNodeFields) }
        .build()
  )

  val courseTopicsQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder("courseTopics", TopicConnectionType.type)
        .apply {
          // The alias equals the field name, so the response key stays courseTopics.
          alias("courseTopics")
          arguments(listOf(
            CompiledArgument.Builder("after", CompiledVariable("after")).build(),
            CompiledArgument.Builder("courseId", CompiledVariable("courseId")).build(),
            CompiledArgument.Builder("first", CompiledVariable("first")).build()
          ))
          selections(topicEdgeFields)
        }
        .build()
  )
}
