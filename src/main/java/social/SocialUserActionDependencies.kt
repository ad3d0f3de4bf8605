package social

import app.social.data.SocialRepository
import apierror.ErrorMapper

/**
 * Exposes the repository and error mapper as public properties for callers.
 */
class SocialUserActionDependencies(
        val socialUserRepository: SocialRepository,
        val errorParser: ErrorMapper
)
