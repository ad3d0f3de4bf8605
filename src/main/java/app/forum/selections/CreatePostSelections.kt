package app.forum.selections

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
import app.graphql.CreatePostPayloadType
import app.graphql.IdScalarType
import app.graphql.PostType
import app.graphql.StringScalarType

object CreatePostSelections {
  val postIdFields: List<v_2> =
    listOf(p_2.a_2("id", IdScalarType.type).a())

  val createPostResultFields: List<v_2> =
    listOf(
      p_2
        .a_2("post", PostType.type)
        .apply {
          // Only the new post's id is selected; errors is a separate list on the payload.
          f = postIdFields
        }.a(),
      p_2
        .a_2(
          "errors",
          r_2.a(
            r_2.b(StringScalarType.type),
          ),
        ).a(),
    )

  val createPostMutation: List<v_2> =
    listOf(
      p_2
        .a_2("createPost", CreatePostPayloadType.type)
        .apply {
          // The type argument reads the variable parentType, so callers supply parentType,
          // contentItems and id.
          e =
            listOf(
              n_2
                .a_2("contentItems", x_2("contentItems"))
                .a(),
              n_2
                .a_2("id", x_2("id"))
                .a(),
              n_2
                .a_2("type", x_2("parentType"))
                .a(),
            )
          f = createPostResultFields
        }.a(),
    )
}
