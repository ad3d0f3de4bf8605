package app.forum.selections

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PostType
import app.graphql.StringScalarType
import app.core.TaskCallbacks

object PostContentSelections {
  /**
   * These content items omit id and the image size and colour fields that the comments and feed
   * selections request.
   */
  val contentItemFields: List<v_2> =
    listOf(
      p_2
        .a_2("itemType", IntScalarType.type)
        .a(),
      p_2
        .a_2("language", StringScalarType.type)
        .a(),
      TaskCallbacks.buildRequest(
        "humanizedItemType",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "htmlContent",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "descriptionMd",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest("url", StringScalarType.type),
      TaskCallbacks.buildRequest("content", StringScalarType.type),
      TaskCallbacks.buildRequest("caption", StringScalarType.type),
    )

  /**
   * The post is selected with only its id and contentItems. contentItemFields must stay declared
   * above this list so that it is set when this list initialises.
   */
  val contentItemEdgeFields: List<v_2> =
    listOf(
      p_2.a_2("id", IdScalarType.type).a(),
      p_2
        .a_2(
          "contentItems",
          r_2.a(
            r_2.b(ContentItemType.type),
          ),
        ).apply {
          f = contentItemFields
        }.a(),
    )

  val postContentQuery: List<v_2> =
    listOf(
      p_2
        .a_2("post", PostType.type)
        .apply {
          c = "post"
          // The id argument reads the variable postId, and c is "post" as in
          // PostCommentsSelections.
          e =
            listOf(
              n_2.a_2("id", x_2("postId")).a(),
            )
          f = contentItemEdgeFields
        }.a(),
    )
}
