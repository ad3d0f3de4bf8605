package app.content

import apierror.ErrorMapper
import app.remote2.CourseApi

class PostVotesUseCase(
    private val repository: CourseApi,
    private val errorParser: ErrorMapper
) {
    /**
     * Defaults ask for 12 items and 5 latest votes; endCursor has no default.
     */
    data class Params(
        val postId: Int,
        val firstItems: Int = 12,
        val latestVotes: Int = 5,
        val endCursor: String
    )
}
