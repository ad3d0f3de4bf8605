package app.forum.selections

import app.common.ArgumentFactory
import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.PageInfoType
import app.graphql.PostType
import app.graphql.PostConnectionType
import app.graphql.PostEdgeType
import app.graphql.ContentItemType
import app.graphql.UserType
import app.support.SelectionFactory
import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

/**
 * Compiled selections for the paged posts feed of a topic.
 * Field builder members: c = alias, e = arguments, f = sub-selections.
 */
object PostsFeedQuery {

  /**
   * Same four fields as CourseTopicsQuery.pageInfoFields. The two lists are separate, so an edit
   * to one does not carry over to the other.
   */
  val pageInfoFields: List<v_2> = listOf(
    p_2.a_2("endCursor", StringScalarType.type).a(),
    SelectionFactory.buildRequest("startCursor", StringScalarType.type),
    p_2.a_2("hasPreviousPage", r_2.b(BooleanScalarType.type)).a(),
    p_2.a_2("hasNextPage", r_2.b(BooleanScalarType.type)).a()
  )

  val userFields: List<v_2> = listOf(
    p_2.a_2("id", IdScalarType.type).a(),
    SelectionFactory.buildRequest("fullNameOrPermalink", StringScalarType.type),
    SelectionFactory.buildRequest("isTeacher", BooleanScalarType.type),
    SelectionFactory.buildRequest("permalink", StringScalarType.type),
    SelectionFactory.buildRequest("proPlus", BooleanScalarType.type),
    p_2.a_2(
      "avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type))
    ).a()
  )

  val contentItemFields: List<v_2> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    SelectionFactory.buildRequest("language", StringScalarType.type),
    p_2.a_2("itemType", IntScalarType.type).a(),
    SelectionFactory.buildRequest("humanizedItemType", StringScalarType.type),
    SelectionFactory.buildRequest("htmlContent", StringScalarType.type),
    SelectionFactory.buildRequest("url", StringScalarType.type),
    SelectionFactory.buildRequest("content", StringScalarType.type),
    SelectionFactory.buildRequest("caption", StringScalarType.type),
    SelectionFactory.buildRequest("descriptionMd", StringScalarType.type),
    SelectionFactory.buildRequest("s3ImageWidth", IntScalarType.type),
    p_2.a_2("s3ImageHeight", IntScalarType.type).a(),
    p_2.a_2("s3ImageMainColor", StringScalarType.type).a()
  )

  /**
   * Declared after userFields and contentItemFields because object properties initialise top to
   * bottom. A list read before its own initialiser has run would be null here.
   */
  val feedNodeFields: List<v_2> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    SelectionFactory.buildRequest("votedByUser", BooleanScalarType.type),
    p_2.a_2("user", UserType.type).apply { f = userFields }.a(),
    SelectionFactory.buildRequest("createdAt", IntScalarType.type),
    SelectionFactory.buildRequest("publishedPostsCount", IntScalarType.type),
    SelectionFactory.buildRequest("votesCount", IntScalarType.type),
    p_2.a_2(
      "contentItems", r_2.a(r_2.b(ContentItemType.type))
    ).apply { f = contentItemFields }.a()
  )

  val nodeEdges: List<v_2> = listOf(
    p_2.a_2("node", PostType.type)
      .apply { f = feedNodeFields }.a()
  )

  val edgesFields: List<v_2> = listOf(
    p_2.a_2("pageInfo", r_2.b(PageInfoType.type))
        .apply { f = pageInfoFields }.a(),
    p_2.a_2("edges", r_2.a(PostEdgeType.type))
        .apply { f = nodeEdges }
        .a()
  )

  /**
   * Must stay below edgesFields, nodeEdges and pageInfoFields, since it reads them through
   * edgesFields and each must already be initialised.
   */
  val postsFeed: List<v_2> = listOf(
    p_2.a_2("posts", PostConnectionType.type)
        .apply {
          c = "posts"
          // The first three arguments take the names "after", "first" and "topicId". The "type"
          // argument is the fixed literal "topic", so this feed never asks for any other type.
          e = listOf(
            n_2.a_2("after", x_2("after")).a(),
            n_2.a_2("first", x_2("first")).a(),
            n_2.a_2("id", x_2("topicId")).a(),
            ArgumentFactory.buildRequest("type", "topic")
          )
          f = edgesFields
        }
        .a()
  )
}
