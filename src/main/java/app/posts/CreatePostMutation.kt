/*
 * Defines a GraphQL mutation that creates a post under a parent given by id and parentType,
 * carrying a list of content blocks. serializeVariables writes the three properties, and Apollo
 * sends document or the fixed id. The reply is read through CreatePostDataAdapter into Data, which
 * holds the new post's id and a list of error strings, each nullable.
 */
package app.posts

import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.forum.selections.CreatePostSelections
import app.graphql.ContentItemArgument
import app.graphql.MutationType
import app.graphql.adapter3.CreatePostDataAdapter
import graphql.input.adapters.ContentBlockInputAdapter

data class CreatePostMutation(
    val id: Int,
    val parentType: String,
    val contentItems: List<ContentItemArgument>
) : Mutation<CreatePostMutation.Data> {
    // Root "data" field carrying the mutation's selections
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", MutationType.type)
        builder.selections(CreatePostSelections.createPostMutation)
        return builder.build()
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data> {
        return CreatePostDataAdapter.obj(false)
    }

    // Operation id
    override fun id(): String {
        return "fe40f42931d0175767fd05206667b7af5b534a8d62c8e36cd3a7c534e0fde09c"
    }

    // GraphQL document
    override fun document(): String {
        // The Kotlin property parentType is sent as the server argument named type. The list and
        // each of its elements must be non-null, but the type allows an empty list.
        return """mutation CreatePost(${'$'}id: Int!, ${'$'}parentType: String!, ${'$'}contentItems: [ContentItemArgument!]!) { createPost(id: ${'$'}id, contentItems: ${'$'}contentItems, type: ${'$'}parentType) { post { id } errors } }"""
    }

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, id)
        writer.name("parentType")
        StringAdapter.toJson(writer, customScalarAdapters, parentType)
        writer.name("contentItems")
        // ListAdapter writes a JSON array in list order, using ContentBlockInputAdapter for each
        // ContentItemArgument.
        ListAdapter(ContentBlockInputAdapter.obj(false)).toJson(writer, customScalarAdapters, contentItems)
    }

    override fun name(): String {
        return "CreatePost"
    }

    data class Data(
        val createPost: CreatePost?
    ) : Mutation.Data

    /**
     * Nothing ties post and errors together, so a reply may carry either, both or neither.
     */
    data class CreatePost(
        val post: Post?,
        val errors: List<String>?
    )

    data class Post(
        val id: String?
    )

    companion object
}
