package app.posts

import P3.H_2
import P3.I_2
import P3.K_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.forum.selections.CreatePostSelections
import app.graphql.ContentItemArgument
import app.graphql.MutationType
import app.graphql.adapter3.CreatePostDataAdapter
import graphql.input.adapters.ContentBlockInputAdapter

data class CreatePostMutation(
    val id: Int,
    val parentType: String,
    val contentItems: List<ContentItemArgument>
) : I_2<CreatePostMutation.Data> {
    // Root "data" field carrying the mutation's selections
    override fun a(): p_2 {
        val builder = p_2.a_2("data", MutationType.type)
        builder.b(CreatePostSelections.createPostMutation)
        return builder.a()
    }

    // Adapter for the response data
    override fun b(): K_2<Data> {
        return c_2.b(CreatePostDataAdapter, false)
    }

    // Operation id
    override fun c(): String {
        return "fe40f42931d0175767fd05206667b7af5b534a8d62c8e36cd3a7c534e0fde09c"
    }

    // GraphQL document
    override fun d(): String {
        // parentType feeds the createPost type argument, and the selection returns errors beside
        // post.
        return """mutation CreatePost(${'$'}id: Int!, ${'$'}parentType: String!, ${'$'}contentItems: [ContentItemArgument!]!) { createPost(id: ${'$'}id, contentItems: ${'$'}contentItems, type: ${'$'}parentType) { post { id } errors } }"""
    }

    // Writes the operation variables
    override fun e(writer: e_2, customScalarAdapters: y_2) {
        // Written names must match $id, $parentType and $contentItems in d().
        writer.V0("id")
        c_2.b.b(writer, customScalarAdapters, id)
        writer.V0("parentType")
        c_2.a.b(writer, customScalarAdapters, parentType)
        writer.V0("contentItems")
        // contentItems matches [ContentItemArgument!]!, so neither the list nor its elements may
        // be null, and each element goes through ContentBlockInputAdapter.
        H_2(c_2.b(ContentBlockInputAdapter, false)).b(writer, customScalarAdapters, contentItems)
    }

    override fun name(): String {
        return "CreatePost"
    }

    data class Data(
        val createPost: CreatePost?
    ) : I_2.a_2

    /**
     * Read errors together with post, since the document selects both and either may be null.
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
