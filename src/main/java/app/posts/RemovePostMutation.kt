package app.posts

import app.forum.selections.DestroyPostMutation
import app.graphql.MutationType
import app.graphql.adapter3.DestroyPostDataAdapter
import P3.I_2
import P3.K_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2

data class RemovePostMutation(val id: Int) : I_2<RemovePostMutation.Data> {
  // Operation id
  override fun c(): String = "5918b8f240b89bc442bcf6f61a9e6b09752bf686bfcf58f9b552af73a4b0f7df"

  // Operation document
  override fun d(): String =
      "mutation RemovePost(\$id: Int!) { destroyPost(id: \$id) { post { id } error { code description } } }"

  /**
   * Must stay equal to the operation name declared after "mutation" in the document above.
   */
  override fun name(): String = "RemovePost"

  // Writes the operation variables
  override fun e(`writer`: e_2, customScalarAdapters: y_2) {
    // This key must match the $id variable declared in the document. id is an Int so it fits Int!.
    writer.V0("id")
    c_2.b.b(writer, customScalarAdapters, id)
  }

  // Response adapter for Data
  override fun b(): K_2<Data> = c_2.b(DestroyPostDataAdapter, false)

  // Root "data" field on the mutation type
  override fun a(): p_2 {
    val type = MutationType.type
    val builder = p_2.a_2("data", type)
    builder.b(DestroyPostMutation.destroyPostMutation)
    return builder.a()
  }

  data class Data(
    val destroyPost: DestroyPost?
  ) : I_2.a_2

  /**
   * The document selects both post and error, and both are nullable, so callers need to check each
   * one.
   */
  data class DestroyPost(
    val post: Post?,
    val error: Error?
  )

  data class Post(
    val id: String?
  )

  data class Error(
    val code: Int?,
    val description: String?
  )

  companion object
}
