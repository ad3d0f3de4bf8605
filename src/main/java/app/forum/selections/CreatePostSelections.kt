/*
 * Describes the selection set for the createPost mutation as Apollo compiled selections.
 * createPost takes three variables and returns the created post's id and an errors list. Each list
 * refers only to lists declared above it, because object properties initialize in declaration
 * order.
 */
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
        .Builder("post", PostType.type)
        .apply {
          selections(postIdFields)
        }.build(),
      CompiledField
        .Builder(
          "errors",
          StringScalarType.type.notNull().list(),
        ).build(),
    )

  val createPostMutation: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("createPost", CreatePostPayloadType.type)
        .apply {
          // Each argument is bound to a variable by name. The type argument reads the variable
          // parentType, so callers must supply contentItems, id and parentType.
          arguments(listOf(
              CompiledArgument
                .Builder("contentItems", CompiledVariable("contentItems"))
                .build(),
              CompiledArgument
                .Builder("id", CompiledVariable("id"))
                .build(),
              CompiledArgument
                .Builder("type", CompiledVariable("parentType"))
                .build(),
            ))
          selections(createPostResultFields)
        }.build(),
    )
}
