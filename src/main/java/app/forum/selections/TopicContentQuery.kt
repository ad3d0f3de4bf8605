package app.forum.selections

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.ContentItemType
import app.graphql.S3ImageType
import app.graphql.TopicType
import app.support.SelectionFactory

/**
 * Compiled selections for a topic's title and content items.
 * Field builder members: c = alias, e = arguments, f = sub-selections.
 */
object TopicContentQuery {
  /**
   * s100x100 is the only field requested for each content item's s3Image, so callers get just this
   * one string per image.
   */
  val s3ImageFields: List<v_2> = listOf(
    p_2.a_2("s100x100", StringScalarType.type).a()
  )

  val contentFields: List<v_2> = listOf(
    SelectionFactory.buildRequest("descriptionMd", StringScalarType.type),
    SelectionFactory.buildRequest("htmlContent", StringScalarType.type),
    p_2.a_2("createdAt", IntScalarType.type).a(),
    p_2.a_2("s3Image", S3ImageType.type).apply { f = s3ImageFields }.a()
  )

  /**
   * contentItems nests contentFields, which nests s3ImageFields. All three must stay declared in
   * this order so each is initialised before it is read.
   */
  val topicFields: List<v_2> = listOf(
    p_2.a_2("id", IdScalarType.type).a(),
    SelectionFactory.buildRequest("language", StringScalarType.type),
    SelectionFactory.buildRequest("title", StringScalarType.type),
    p_2.a_2("contentItems", r_2.a(r_2.b(ContentItemType.type))).apply { f = contentFields }.a()
  )

  val topicContentQuery: List<v_2> = listOf(
    p_2.a_2("topic", TopicType.type)
        .apply {
          c = "topic"
          e = listOf(n_2.a_2("id", x_2("topicId")).a())
          f = topicFields
        }
        .a()
  )
}
