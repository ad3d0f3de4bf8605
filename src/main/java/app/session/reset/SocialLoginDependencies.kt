package app.session.reset

import app.social.data.SocialRepository
import apierror.ErrorMapper

/**
 * Holds the error mapper and the social repository, with no logic of its own.
 */
class SocialLoginDependencies(
    val errorParser: ErrorMapper,
    val socialUserRepository: SocialRepository
)
