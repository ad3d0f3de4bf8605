package usecases

import app.content3.Result
import app.projects.usecases.CommentVoteUseCase
import extensions.toResult
import io.reactivex.rxjava3.core.Single

/** Likes a comment, or takes the like back when [Params.isLiked] says it is liked already. */
class LikeCommentUseCase(private val voteUseCase: CommentVoteUseCase) {

    fun execute(params: Params): Single<Result<Boolean>> =
        voteUseCase.voteComment(CommentVoteUseCase.Params(params.commentId.orEmpty(), !params.isLiked)).toResult()

    data class Params(val commentId: String?, val isLiked: Boolean)
}
