/*
 * Turns a comment translation query result into a flat list of ContentTranslation values, one per
 * edge.
 */
package courses

import app.comment.CommentTranslationQuery
import app.content3.ContentTranslation

internal object ContentMappers {

    internal val contentMapper = ContentItemMapper

    object ContentItemMapper : (CommentTranslationQuery.Comment?) -> List<ContentTranslation> {

       override fun invoke(comment: CommentTranslationQuery.Comment?): List<ContentTranslation> {
            // A null comment or null edges list gives an empty list, but a null edge or node is
            // not skipped: it still yields a ContentTranslation whose four fields are all null.
            return comment?.edges?.map { item ->
                ContentTranslation(
                    item?.node?.id,
                    item?.node?.language,
                    item?.node?.body,
                    item?.node?.bodyMd
                )
            } ?: emptyList()
        }
    }
}
