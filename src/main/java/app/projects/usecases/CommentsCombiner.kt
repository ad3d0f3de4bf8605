/*
 * Combines a user id string with a comments page.
 */
package app.projects.usecases

import comments.model.CommentsPaginatedResponse
import io.reactivex.rxjava3.functions.BiFunction

object CommentsCombiner : BiFunction<String, CommentsPaginatedResponse, CommentsPaginatedResponse> {
    /**
     * Copies the page's comments and page info. An empty string counts as not authenticated.
     */
    override fun apply(t1: String, t2: CommentsPaginatedResponse): CommentsPaginatedResponse = CommentsPaginatedResponse(t2.comments, t2.pageInfo, isCurrentUserAuthenticated = t1.isNotEmpty())
}
