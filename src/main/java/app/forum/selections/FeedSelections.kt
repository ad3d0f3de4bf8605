/*
 * Builds the compiled selection tree for a paged list of posts, read back under the alias
 * comments. The root postsFields wraps connectionFields, which holds pageInfo and edges. Each
 * edge's node uses postFields, which pulls in the user, latest votes and content items. Every list
 * refers only to lists declared above it, because object properties initialize top to bottom;
 * moving a list below one that uses it would leave a null where that list should be when the
 * object loads. Entries built by TaskCallbacks.buildRequest are mixed in with CompiledField
 * builds.
 */
package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.links.DeeplinkCallback
import app.graphql.BooleanScalarType
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PageInfoType
import app.graphql.PostConnectionType
import app.graphql.PostEdgeType
import app.graphql.PostType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.graphql.VoteType
import app.core.TaskCallbacks

object FeedSelections {
  /**
   * Cursor data for paging. Both booleans are non-null, while the two cursors are nullable
   * strings.
   */
  val pageInfoFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("endCursor", StringScalarType.type)
        .build(),
      TaskCallbacks.buildRequest(
        "startCursor",
        StringScalarType.type,
      ),
      CompiledField.Builder(
        "hasPreviousPage",
        BooleanScalarType.type.notNull(),
      ).build(),
      CompiledField.Builder(
        "hasNextPage",
        BooleanScalarType.type.notNull(),
      ).build(),
    )

  /**
   * Author fields shown with each post. avatarImgproxyUrl is a nullable list whose items are
   * non-null strings.
   */
  val userFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("id", IdScalarType.type)
        .build(),
      TaskCallbacks.buildRequest(
        "fullNameOrPermalink",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "permalink",
        StringScalarType.type,
      ),
      CompiledField
        .Builder(
          "avatarImgproxyUrl",
          StringScalarType.type.notNull().list(),
        ).build(),
      TaskCallbacks.buildRequest("proPlus", BooleanScalarType.type),
      TaskCallbacks.buildRequest("isTeacher", BooleanScalarType.type),
    )

  /**
   * Voters get only the avatar, nested under authorNodeFields.
   */
  val avatarFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder(
          "avatarImgproxyUrl",
          StringScalarType.type.notNull().list(),
        ).build(),
    )

  val authorNodeFields: List<CompiledSelection> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      CompiledField
        .Builder("user", UserType.type)
        .apply { selections(avatarFields) }
        .build(),
    )

  val contentItemFields: List<CompiledSelection> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      TaskCallbacks.buildRequest(
        "language",
        StringScalarType.type,
      ),
      CompiledField.Builder("itemType", IntScalarType.type).build(),
      TaskCallbacks.buildRequest(
        "humanizedItemType",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "htmlContent",
        StringScalarType.type,
      ),
      CompiledField.Builder("url", StringScalarType.type).build(),
      CompiledField.Builder("content", StringScalarType.type).build(),
      TaskCallbacks.buildRequest(
        "caption",
        StringScalarType.type,
      ),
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
   * Post fields include three nested objects. contentItems and latestVotes are nullable lists
   * whose items are non-null.
   */
  val postFields: List<CompiledSelection> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      CompiledField
        .Builder("user", UserType.type)
        .apply { selections(userFields) }
        .build(),
      CompiledField
        .Builder(
          "latestVotes",
          VoteType.type.notNull().list(),
        ).apply {
          // The limit argument reads the variable named latestVotes, not limit, so the query
          // variables must carry a latestVotes entry holding the count.
          arguments(listOf(
              CompiledArgument.Builder("limit", CompiledVariable("latestVotes")).build(),
            ))
          selections(authorNodeFields)
        }.build(),
      TaskCallbacks.buildRequest("createdAt", IntScalarType.type),
      TaskCallbacks.buildRequest("votesCount", IntScalarType.type),
      TaskCallbacks.buildRequest("votedByUser", BooleanScalarType.type),
      CompiledField
        .Builder(
          "contentItems",
          ContentItemType.type.notNull().list(),
        ).apply { selections(contentItemFields) }
        .build(),
    )

  /**
   * Each edge holds a nullable node of the post type, whose fields come from postFields.
   */
  val edgeFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("node", PostType.type)
        .apply {
          selections(postFields)
        }.build(),
    )

  /**
   * pageInfo is non-null, but edges is a nullable list whose items may also be null, so readers
   * must handle absence at both levels.
   */
  val connectionFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder(
          "pageInfo",
          PageInfoType.type.notNull(),
        ).apply { selections(pageInfoFields) }
        .build(),
      CompiledField
        .Builder(
          "edges",
          PostEdgeType.type.list(),
        ).apply { selections(edgeFields) }
        .build(),
    )

  val postsFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("posts", PostConnectionType.type)
        .apply {
          // The field is requested as posts but is given the alias "comments". Code reading this
          // selection has to agree with that value.
          alias("comments")
          // after and first are the cursor paging variables and match the endCursor and
          // hasNextPage fields selected in pageInfoFields. id reads the variable postId. The type
          // argument comes from DeeplinkCallback.buildRequest with the fixed value post.
          arguments(listOf(
              CompiledArgument.Builder("after", CompiledVariable("after")).build(),
              CompiledArgument.Builder("first", CompiledVariable("first")).build(),
              CompiledArgument.Builder("id", CompiledVariable("postId")).build(),
              DeeplinkCallback.buildRequest("type", "post"),
            ))
          selections(connectionFields)
        }.build(),
    )
}
