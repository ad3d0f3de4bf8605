package social

import app.social.data.SocialRepository
import apierror.ErrorMapper

/**
 * Bundles the repository and error mapper so both are injected together.
 */
class SocialUserDependencies(
        val socialUserRepository: SocialRepository,
        val errorParser: ErrorMapper
)
