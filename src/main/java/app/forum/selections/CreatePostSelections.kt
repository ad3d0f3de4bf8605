package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.CreatePostPayloadType
import app.graphql.IdScalarType
import app.graphql.PostType
import app.graphql.StringScalarType

object CreatePostSelections {
  val postIdFields: List<CompiledSelection> =
    listOf(CompiledField.Builder("id", IdScalarType.type).build())

  val createPostResultFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2("post", PostType.type)
        .apply {
          // Only the new post's id is selected; errors is a separate list on the payload.
          f = postIdFields
        }.a(),
      CompiledField
        .a_2(
          "errors",
          StringScalarType.type.notNull().list(),
        ).a(),
    )

  val createPostMutation: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2("createPost", CreatePostPayloadType.type)
        .apply {
          // The type argument reads the variable parentType, so callers supply parentType,
          // contentItems and id.
          e =
            listOf(
              CompiledArgument
                .a_2("contentItems", CompiledVariable("contentItems"))
                .a(),
              CompiledArgument
                .a_2("id", CompiledVariable("id"))
                .a(),
              CompiledArgument
                .a_2("type", CompiledVariable("parentType"))
                .a(),
            )
          f = createPostResultFields
        }.a(),
    )
}
