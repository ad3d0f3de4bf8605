package social

import app.social.data.SocialRepository
import apierror.ErrorMapper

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

}
