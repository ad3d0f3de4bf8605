/*
 * Describes the RemovePost GraphQL mutation for the Apollo client. It carries the id of the post
 * to delete and writes that id as the only variable. An external adapter maps the reply onto the
 * nested Data, DestroyPost, Post and Error classes. The client calls serializeVariables to build
 * the request and adapter() to parse the response, while rootField supplies the field tree rooted
 * at the mutation type.
 */
package app.posts

import app.forum.selections.DestroyPostMutation
import app.graphql.MutationType
import app.graphql.adapter3.DestroyPostDataAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

data class RemovePostMutation(val id: Int) : Mutation<RemovePostMutation.Data> {
  // Operation id
  override fun id(): String = "5918b8f240b89bc442bcf6f61a9e6b09752bf686bfcf58f9b552af73a4b0f7df"

  // Operation document
  override fun document(): String =
      "mutation RemovePost(\$id: Int!) { destroyPost(id: \$id) { post { id } error { code description } } }"

  override fun name(): String = "RemovePost"

  // Writes the operation variables
  override fun serializeVariables(`writer`: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name has to be written before the value, because JsonWriter pairs each value with the
    // name written just before it.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
  }

  // Response adapter for Data
  override fun adapter(): ObjectAdapter<Data> = DestroyPostDataAdapter.obj(false)

  // Root "data" field on the mutation type
  override fun rootField(): CompiledField {
    val type = MutationType.type
    val builder = CompiledField.Builder("data", type)
    builder.selections(DestroyPostMutation.destroyPostMutation)
    return builder.build()
  }

  data class Data(
    val destroyPost: DestroyPost?
  ) : Mutation.Data

  /**
   * The document selects both post and error, and both are nullable here, so callers must handle
   * either one being absent in the reply.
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
