/*
 * Sends a vote on a comment through the repository's setFavorite call. The call gets the shared
 * schedulers applied, and its errors are mapped by the error parser.
 */
package app.projects.usecases

import app.remote3.SearchRepository
import apierror.ErrorMapper
import rx.applySchedulers
import rx.mapErrors

class CommentVoteUseCase(private val projectsRepository: SearchRepository,
                         private val errorParser: ErrorMapper) {

    fun voteComment(params: Params) = projectsRepository.setFavorite(params.commentId, params.voted).applySchedulers().mapErrors(errorParser)

    data class Params(val commentId: String, val voted: Boolean)
}
