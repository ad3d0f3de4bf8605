/*
 * Describes, as Apollo compiled selections, the fields read for a post link: the post's own
 * fields, its content items and its author. No fragment or __typename is used, so every nested
 * list is a plain field. Leaf fields go through the field helper, and the lists are declared
 * before post, which reads them while the object initialises.
 */
package app.selections

import app.graphql.BooleanScalarType
import app.graphql.ContentItemType
import app.graphql.IntScalarType
import app.graphql.PostType
import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

/** The selections of getPostLinkInfo: the post with its votes, content items and author. */
object PostLinkInfoSelections {
    /**
     * Builds a leaf field with no arguments or sub-selections; fields that have children use
     * CompiledField.Builder directly so they can take selections.
     */
    private fun field(name: String, type: com.apollographql.apollo3.api.CompiledType): CompiledSelection =
        CompiledField.Builder(name, type).build()

    /**
     * Only id is non-null. Every other content item field may be missing from the response: the
     * image width and height as ints, the rest as strings.
     */
    private val contentItems: List<CompiledSelection> = listOf(
        field("id", IntScalarType.type.notNull()),
        field("language", StringScalarType.type),
        field("itemType", StringScalarType.type),
        field("humanizedItemType", StringScalarType.type),
        field("htmlContent", StringScalarType.type),
        field("url", StringScalarType.type),
        field("content", StringScalarType.type),
        field("caption", StringScalarType.type),
        field("descriptionMd", StringScalarType.type),
        field("s3ImageWidth", IntScalarType.type),
        field("s3ImageHeight", IntScalarType.type),
        field("s3ImageMainColor", StringScalarType.type),
    )

    /**
     * The post's author. Only id is declared non-null; names, flags and the avatar address are
     * optional.
     */
    private val user: List<CompiledSelection> = listOf(
        field("id", IntScalarType.type.notNull()),
        field("fullNameOrPermalink", StringScalarType.type),
        field("isTeacher", BooleanScalarType.type),
        field("permalink", StringScalarType.type),
        field("proPlus", BooleanScalarType.type),
        field("avatarImgproxyUrl", StringScalarType.type),
    )

    /**
     * Must stay below contentItems and user, since it reads both as the object's properties
     * initialise in order.
     */
    private val post: List<CompiledSelection> = listOf(
        field("id", IntScalarType.type.notNull()),
        field("votedByUser", BooleanScalarType.type),
        field("votesCount", IntScalarType.type),
        field("postsCount", IntScalarType.type),
        field("createdAt", StringScalarType.type),
        CompiledField.Builder("contentItems", ContentItemType.type).selections(contentItems).build(),
        CompiledField.Builder("user", UserType.type).selections(user).build(),
    )

    /**
     * The query's postId variable fills the post field's id argument. There is no alias, so the
     * response key stays post.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("post", PostType.type)
            .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("postId")).build()))
            .selections(post)
            .build(),
    )
}
