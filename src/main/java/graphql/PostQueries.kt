/*
 * Builds the compiled Apollo selection tree for fetching one post by id. The post field selects
 * its scalar fields, a list of content items and the author. Each nested field takes its
 * sub-selection from the content item and user lists. A change to those lists reaches every
 * selection that embeds them.
 */
package graphql

import app.graphql.BooleanScalarType
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PostType
import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object PostQueries {
    /**
     * Scalar fields only, all nullable, covering text content, the item's URL and the image's size
     * and main colour.
     */
    val contentItemFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("language", StringScalarType.type).build(),
        CompiledField.Builder("itemType", IntScalarType.type).build(),
        CompiledField.Builder("humanizedItemType", StringScalarType.type).build(),
        CompiledField.Builder("htmlContent", StringScalarType.type).build(),
        CompiledField.Builder("url", StringScalarType.type).build(),
        CompiledField.Builder("content", StringScalarType.type).build(),
        CompiledField.Builder("caption", StringScalarType.type).build(),
        CompiledField.Builder("descriptionMd", StringScalarType.type).build(),
        CompiledField.Builder("s3ImageWidth", IntScalarType.type).build(),
        CompiledField.Builder("s3ImageHeight", IntScalarType.type).build(),
        CompiledField.Builder("s3ImageMainColor", StringScalarType.type).build()
    )

    /**
     * The avatar URL field is a nullable list whose entries must not be null.
     */
    val userFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
        CompiledField.Builder("isTeacher", BooleanScalarType.type).build(),
        CompiledField.Builder("permalink", StringScalarType.type).build(),
        CompiledField.Builder("proPlus", BooleanScalarType.type).build(),
        CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build()
    )

    /**
     * createdAt is read as an Int scalar. contentItems is a nullable list of non-null items.
     */
    val postFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("votedByUser", BooleanScalarType.type).build(),
        CompiledField.Builder("votesCount", IntScalarType.type).build(),
        CompiledField.Builder("postsCount", IntScalarType.type).build(),
        CompiledField.Builder("createdAt", IntScalarType.type).build(),
        CompiledField.Builder("contentItems", ContentItemType.type.notNull().list()).apply {
            selections(contentItemFields)
        }.build(),
        CompiledField.Builder("user", UserType.type).apply {
            selections(userFields)
        }.build()
    )

    val postQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder("post", PostType.type).apply {
            // The field argument is id, but it binds the variable postId, so the operation must
            // supply postId.
            arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("postId")).build()))
            // The alias equals the field name, so the response key stays post.
            alias("post")
            selections(postFields)
        }.build()
    )
}
