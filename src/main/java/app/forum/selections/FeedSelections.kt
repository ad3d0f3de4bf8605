package app.forum.selections

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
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
  val pageInfoFields: List<v_2> =
    listOf(
      p_2
        .a_2("endCursor", StringScalarType.type)
        .a(),
      TaskCallbacks.buildRequest(
        "startCursor",
        StringScalarType.type,
      ),
      p_2.a_2(
        "hasPreviousPage",
        r_2.b(BooleanScalarType.type),
      ).a(),
      p_2.a_2(
        "hasNextPage",
        r_2.b(BooleanScalarType.type),
      ).a(),
    )

  val userFields: List<v_2> =
    listOf(
      p_2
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
      p_2
        .a_2(
          "avatarImgproxyUrl",
          r_2.a(
            r_2.b(StringScalarType.type),
          ),
        ).a(),
      TaskCallbacks.buildRequest("proPlus", BooleanScalarType.type),
      TaskCallbacks.buildRequest("isTeacher", BooleanScalarType.type),
    )

  val avatarFields: List<v_2> =
    listOf(
      p_2
        .a_2(
          "avatarImgproxyUrl",
          r_2.a(
            r_2.b(StringScalarType.type),
          ),
        ).a(),
    )

  val authorNodeFields: List<v_2> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      p_2
        .a_2("user", UserType.type)
        .apply { f = avatarFields }
        .a(),
    )

  val contentItemFields: List<v_2> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      TaskCallbacks.buildRequest(
        "language",
        StringScalarType.type,
      ),
      p_2.a_2("itemType", IntScalarType.type).a(),
      TaskCallbacks.buildRequest(
        "humanizedItemType",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "htmlContent",
        StringScalarType.type,
      ),
      p_2.a_2("url", StringScalarType.type).a(),
      p_2.a_2("content", StringScalarType.type).a(),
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

  val postFields: List<v_2> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      p_2
        .a_2("user", UserType.type)
        .apply { f = userFields }
        .a(),
      p_2
        .a_2(
          "latestVotes",
          r_2.a(
            r_2.b(VoteType.type),
          ),
        ).apply {
          // The limit argument is taken from the operation variable named latestVotes, so the
          // operation has to declare a variable with that name.
          e =
            listOf(
              n_2.a_2("limit", x_2("latestVotes")).a(),
            )
          // Voters' users select only avatarImgproxyUrl through authorNodeFields, not the full
          // userFields used for the post author.
          f = authorNodeFields
        }.a(),
      TaskCallbacks.buildRequest("createdAt", IntScalarType.type),
      TaskCallbacks.buildRequest("votesCount", IntScalarType.type),
      TaskCallbacks.buildRequest("votedByUser", BooleanScalarType.type),
      p_2
        .a_2(
          "contentItems",
          r_2.a(
            r_2.b(ContentItemType.type),
          ),
        ).apply { f = contentItemFields }
        .a(),
    )

  val edgeFields: List<v_2> =
    listOf(
      p_2
        .a_2("node", PostType.type)
        .apply {
          // Each edge node carries the whole post selection, including the author, the latest
          // votes and the content items.
          f = postFields
        }.a(),
    )

  val connectionFields: List<v_2> =
    listOf(
      p_2
        .a_2(
          "pageInfo",
          r_2.b(PageInfoType.type),
        ).apply { f = pageInfoFields }
        .a(),
      p_2
        .a_2(
          "edges",
          r_2.a(PostEdgeType.type),
        ).apply { f = edgeFields }
        .a(),
    )

  val postsFields: List<v_2> =
    listOf(
      p_2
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
              n_2.a_2("after", x_2("after")).a(),
              n_2.a_2("first", x_2("first")).a(),
              n_2.a_2("id", x_2("postId")).a(),
              DeeplinkCallback.buildRequest("type", "post"),
            )
          f = connectionFields
        }.a(),
    )
}
