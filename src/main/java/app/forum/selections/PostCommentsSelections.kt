package app.forum.selections

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
import app.graphql.BooleanScalarType
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PostType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.core.TaskCallbacks

/**
 * Lists must stay declared after the lists they reference, because object properties initialise in
 * order.
 */
object PostCommentsSelections {
  /**
   * Unlike PostContentSelections, these content items include id and the image width, height and
   * main colour fields.
   */
  val contentItemFields: List<v_2> =
    listOf(
      p_2.a_2("id", IdScalarType.type).a(),
      p_2
        .a_2("language", StringScalarType.type)
        .a(),
      p_2
        .a_2("itemType", IntScalarType.type)
        .a(),
      TaskCallbacks.buildRequest(
        "humanizedItemType",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "htmlContent",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest("url", StringScalarType.type),
      TaskCallbacks.buildRequest("content", StringScalarType.type),
      TaskCallbacks.buildRequest("caption", StringScalarType.type),
      TaskCallbacks.buildRequest(
        "descriptionMd",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "s3ImageWidth",
        IntScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "s3ImageHeight",
        IntScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "s3ImageMainColor",
        StringScalarType.type,
      ),
    )

  val userFields: List<v_2> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      TaskCallbacks.buildRequest(
        "fullNameOrPermalink",
        StringScalarType.type,
      ),
      p_2
        .a_2("isTeacher", BooleanScalarType.type)
        .a(),
      TaskCallbacks.buildRequest(
        "permalink",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest("proPlus", BooleanScalarType.type),
      p_2
        .a_2(
          "avatarImgproxyUrl",
          r_2.a(
            r_2.b(StringScalarType.type),
          ),
        ).a(),
    )

  /**
   * These fields are selected directly on the post: counts, the viewer's vote state, content items
   * and author.
   */
  val commentFields: List<v_2> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      TaskCallbacks.buildRequest("votedByUser", BooleanScalarType.type),
      TaskCallbacks.buildRequest(
        "votesCount",
        IntScalarType.type,
      ),
      p_2
        .a_2("postsCount", IntScalarType.type)
        .a(),
      p_2
        .a_2("createdAt", IntScalarType.type)
        .a(),
      p_2
        .a_2(
          "contentItems",
          r_2.a(
            r_2.b(ContentItemType.type),
          ),
        ).apply {
          f = contentItemFields
        }.a(),
      p_2
        .a_2("user", UserType.type)
        .apply {
          f = userFields
        }.a(),
    )

  /**
   * The single root field post is set with c = "post". Its id argument reads the variable postId,
   * so the operation declares postId.
   */
  val postCommentsQuery: List<v_2> =
    listOf(
      p_2
        .a_2("post", PostType.type)
        .apply {
          c = "post"
          e =
            listOf(
              n_2.a_2("id", x_2("postId")).a(),
            )
          f = commentFields
        }.a(),
    )
}
