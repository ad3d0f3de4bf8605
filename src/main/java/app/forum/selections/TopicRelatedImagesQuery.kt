package app.forum.selections

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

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
  val idFields: List<v_2> = listOf(
    p_2.a_2(
      "id", IdScalarType.type).a()
  )

  /**
   * Only each node's id is selected; any other image field must be added to idFields.
   */
  val nodesFields: List<v_2> = listOf(
    p_2.a_2("nodes", r_2.a(ContentItemType.type))
        .apply { f = idFields }
        .a()
  )

  val relatedImagesFields: List<v_2> = listOf(
    p_2.a_2("allRelatedImages", ContentItemConnectionType.type)
        .apply {
          // Both arguments are literals rather than names like "topicId". Every request therefore
          // asks for the same single page of one node, and a caller cannot page through images.
          e = listOf(
            ArgumentFactory.buildRequest("after", ""),
            n_2.a_2("first", 1).a()
          )
          f = nodesFields
        }
        .a()
  )

  val topicRelatedImagesQuery: List<v_2> = listOf(
    p_2.a_2("topic", TopicType.type)
        .apply {
          c = "topic"
          e = listOf(n_2.a_2("id", x_2("topicId")).a())
          f = relatedImagesFields
        }
        .a()
  )
}
