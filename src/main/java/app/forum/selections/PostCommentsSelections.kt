/*
 * Builds the compiled selection for one post fetched by id, with its vote, count and date fields,
 * its content items and its author. The root postCommentsQuery nests commentFields, which in turn
 * nests contentItemFields and userFields. Those lists must stay declared above the ones that use
 * them, because object properties initialize top to bottom.
 */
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

object PostCommentsSelections {
  /**
   * Requests the same twelve fields as FeedSelections.contentItemFields. Only the choice of
   * entries that go through TaskCallbacks.buildRequest differs.
   */
  val contentItemFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField
        .Builder("language", StringScalarType.type)
        .build(),
      CompiledField
        .Builder("itemType", IntScalarType.type)
        .build(),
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

  /**
   * Requests the same six author fields as FeedSelections.userFields, in a different order.
   */
  val userFields: List<CompiledSelection> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      TaskCallbacks.buildRequest(
        "fullNameOrPermalink",
        StringScalarType.type,
      ),
      CompiledField
        .Builder("isTeacher", BooleanScalarType.type)
        .build(),
      TaskCallbacks.buildRequest(
        "permalink",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest("proPlus", BooleanScalarType.type),
      CompiledField
        .Builder(
          "avatarImgproxyUrl",
          StringScalarType.type.notNull().list(),
        ).build(),
    )

  /**
   * Unlike the post fields in FeedSelections, this set adds postsCount and leaves out latestVotes.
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
        .Builder("postsCount", IntScalarType.type)
        .build(),
      CompiledField
        .Builder("createdAt", IntScalarType.type)
        .build(),
      CompiledField
        .Builder(
          "contentItems",
          ContentItemType.type.notNull().list(),
        ).apply {
          // contentItems is a nullable list whose items are non-null.
          selections(contentItemFields)
        }.build(),
      CompiledField
        .Builder("user", UserType.type)
        .apply {
          selections(userFields)
        }.build(),
    )

  val postCommentsQuery: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("post", PostType.type)
        .apply {
          // The alias equals the field name, so the response key stays post either way.
          alias("post")
          // The only argument is the post id, read from the variable postId.
          arguments(listOf(
              CompiledArgument.Builder("id", CompiledVariable("postId")).build(),
            ))
          selections(commentFields)
        }.build(),
    )
}
