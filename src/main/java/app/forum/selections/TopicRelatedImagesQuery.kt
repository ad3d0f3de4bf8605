/*
 * Selects a topic by topicId and, under it, allRelatedImages as a connection whose nodes carry
 * only their id. Both arguments of allRelatedImages are literals, so topicId is the query's sole
 * variable.
 */
package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import app.common.ArgumentFactory
import app.graphql.IdScalarType
import app.graphql.ContentItemConnectionType
import app.graphql.ContentItemType
import app.graphql.TopicType

/**
 * Compiled selections for the first related image of a topic.
 * Field builder members: c = alias, e = arguments, f = sub-selections.
 */
object TopicRelatedImagesQuery {
  val idFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "id", IdScalarType.type).build()
  )

  /**
   * nodes is a nullable list whose entries are also nullable, each holding just idFields.
   */
  val nodesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("nodes", ContentItemType.type.list())
        .apply { selections(idFields) }
        .build()
  )

  val relatedImagesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("allRelatedImages", ContentItemConnectionType.type)
        .apply {
          // first is fixed at 1 and after is a fixed literal; neither can be set by the caller, so
          // changing them means editing this list.
          arguments(listOf(
            ArgumentFactory.buildRequest("after", ""),
            CompiledArgument.Builder("first", 1).build()
          ))
          selections(nodesFields)
        }
        .build()
  )

  val topicRelatedImagesQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder("topic", TopicType.type)
        .apply {
          alias("topic")
          arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("topicId")).build()))
          selections(relatedImagesFields)
        }
        .build()
  )
}
