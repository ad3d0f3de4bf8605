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

/**
 * Object properties initialise top to bottom, so each list must stay declared after every list it
 * assigns to f. Assigning a list that is declared later would read it before it is set.
 */
object FeedSelections {
  val pageInfoFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2("endCursor", StringScalarType.type)
        .a(),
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

  val userFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2("id", IdScalarType.type)
        .a(),
      TaskCallbacks.buildRequest(
        "fullNameOrPermalink",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "permalink",
        StringScalarType.type,
      ),
      CompiledField
        .a_2(
          "avatarImgproxyUrl",
          StringScalarType.type.notNull().list(),
        ).a(),
      TaskCallbacks.buildRequest("proPlus", BooleanScalarType.type),
      TaskCallbacks.buildRequest("isTeacher", BooleanScalarType.type),
    )

  val avatarFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2(
          "avatarImgproxyUrl",
          StringScalarType.type.notNull().list(),
        ).a(),
    )

  val authorNodeFields: List<CompiledSelection> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      CompiledField
        .a_2("user", UserType.type)
        .apply { f = avatarFields }
        .a(),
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

  val postFields: List<CompiledSelection> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      CompiledField
        .a_2("user", UserType.type)
        .apply { f = userFields }
        .a(),
      CompiledField
        .a_2(
          "latestVotes",
          VoteType.type.notNull().list(),
        ).apply {
          // The limit argument is taken from the operation variable named latestVotes, so the
          // operation has to declare a variable with that name.
          e =
            listOf(
              CompiledArgument.Builder("limit", CompiledVariable("latestVotes")).build(),
            )
          // Voters' users select only avatarImgproxyUrl through authorNodeFields, not the full
          // userFields used for the post author.
          f = authorNodeFields
        }.a(),
      TaskCallbacks.buildRequest("createdAt", IntScalarType.type),
      TaskCallbacks.buildRequest("votesCount", IntScalarType.type),
      TaskCallbacks.buildRequest("votedByUser", BooleanScalarType.type),
      CompiledField
        .a_2(
          "contentItems",
          ContentItemType.type.notNull().list(),
        ).apply { f = contentItemFields }
        .a(),
    )

  val edgeFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2("node", PostType.type)
        .apply {
          // Each edge node carries the whole post selection, including the author, the latest
          // votes and the content items.
          f = postFields
        }.a(),
    )

  val connectionFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2(
          "pageInfo",
          PageInfoType.type.notNull(),
        ).apply { f = pageInfoFields }
        .a(),
      CompiledField
        .a_2(
          "edges",
          PostEdgeType.type.list(),
        ).apply { f = edgeFields }
        .a(),
    )

  val postsFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2("posts", PostConnectionType.type)
        .apply {
          // The field is requested as posts but is given c = "comments". Code reading this
          // selection has to agree with that value.
          c = "comments"
          // The id argument is bound to the variable postId rather than id, and type is always the
          // fixed value "post". So the operation declares after, first and postId but no type
          // variable.
          e =
            listOf(
              CompiledArgument.Builder("after", CompiledVariable("after")).build(),
              CompiledArgument.Builder("first", CompiledVariable("first")).build(),
              CompiledArgument.Builder("id", CompiledVariable("postId")).build(),
              DeeplinkCallback.buildRequest("type", "post"),
            )
          f = connectionFields
        }.a(),
    )
}
