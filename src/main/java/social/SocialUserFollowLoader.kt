package social

import app.social.data.SocialRepository
import apierror.ErrorMapper

class SocialUserFollowLoader(
        private val socialUserRepository: SocialRepository,
        private val errorParser: ErrorMapper
) {

    /**
     * endCursor must always be given; firstItems defaults to 12 per request.
     */
    data class Params(
            val userId: String,
            val firstItems: Int = 12,
            val endCursor: String
    )
}
