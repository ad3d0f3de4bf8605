/*
 * Turns a comment-translation query response into a ContentTranslation, throwing a
 * RuntimeException when the response carries errors.
 */
package app.community2

import com.apollographql.apollo3.api.ApolloResponse
import app.comment.CommentTranslationQuery
import app.content3.ContentTranslation
import courses.ContentMappers.contentMapper

object CommentTranslationMapper : (ApolloResponse<CommentTranslationQuery.Data>) -> ContentTranslation {
    override fun invoke(response: ApolloResponse<CommentTranslationQuery.Data>): ContentTranslation {
        return if (response.hasErrors()) {
            throw RuntimeException("Comment Translation could not be retrieved from Apollo - CommentTranslationQuery")
        } else {
            // Only the first mapped entry is kept; an empty result falls back to a default
            // ContentTranslation().
            contentMapper.invoke(response.data?.commentTranslation).firstOrNull() ?: ContentTranslation()
        }
    }
}
