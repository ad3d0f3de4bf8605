package social

import app.social.data.SocialRepository
import apierror.ErrorMapper
import app.content3.Result
import app.social.SocialUserPaginatedResponse
import io.reactivex.rxjava3.core.Single
import rx.applySchedulers
import rx.mapErrors
import rx.toResult

class SocialUserPagingLoader(
        private val socialUserRepository: SocialRepository,
        private val errorParser: ErrorMapper
) {

    /**
     * endCursor has no default; firstItems defaults to 12 items per request.
     */
    data class Params(
            val userId: String,
            val firstItems: Int = 12,
            val endCursor: String
    )

    /** The params, under the name the list's view model builds them by. */
    typealias PageParams = Params

    /** One page of the user's followers, as a Result, delivered on the main thread. */
    operator fun invoke(params: Params): Single<Result<SocialUserPaginatedResponse>> =
        socialUserRepository.fetchFollowers(params.userId.toInt(), params.firstItems, params.endCursor)
            .mapErrors(errorParser)
            .toResult()
            .applySchedulers()

}
