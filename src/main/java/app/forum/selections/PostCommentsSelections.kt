package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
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
  val contentItemFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField
        .a_2("language", StringScalarType.type)
        .a(),
      CompiledField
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

  val userFields: List<CompiledSelection> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      TaskCallbacks.buildRequest(
        "fullNameOrPermalink",
        StringScalarType.type,
      ),
      CompiledField
        .a_2("isTeacher", BooleanScalarType.type)
        .a(),
      TaskCallbacks.buildRequest(
        "permalink",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest("proPlus", BooleanScalarType.type),
      CompiledField
        .a_2(
          "avatarImgproxyUrl",
          StringScalarType.type.notNull().list(),
        ).a(),
    )

  /**
   * These fields are selected directly on the post: counts, the viewer's vote state, content items
   * and author.
   */
  val commentFields: List<CompiledSelection> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      TaskCallbacks.buildRequest("votedByUser", BooleanScalarType.type),
      TaskCallbacks.buildRequest(
        "votesCount",
        IntScalarType.type,
      ),
      CompiledField
        .a_2("postsCount", IntScalarType.type)
        .a(),
      CompiledField
        .a_2("createdAt", IntScalarType.type)
        .a(),
      CompiledField
        .a_2(
          "contentItems",
          ContentItemType.type.notNull().list(),
        ).apply {
          f = contentItemFields
        }.a(),
      CompiledField
        .a_2("user", UserType.type)
        .apply {
          f = userFields
        }.a(),
    )

  /**
   * The single root field post is set with c = "post". Its id argument reads the variable postId,
   * so the operation declares postId.
   */
  val postCommentsQuery: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2("post", PostType.type)
        .apply {
          c = "post"
          e =
            listOf(
              CompiledArgument.Builder("id", CompiledVariable("postId")).build(),
            )
          f = commentFields
        }.a(),
    )
}
