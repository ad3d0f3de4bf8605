/*
 * Bundles the social and user repositories, the session manager and the error mapper into one
 * constructor-held value.
 */
package social

import apierror.ErrorMapper
import app.social.data.SocialRepository
import domain.user.UserRepository
import session.auth.SessionManager

class SocialUserViewModelDependencies(
        val socialUserRepository: SocialRepository,
        val userRepository: UserRepository,
        val session: SessionManager,
        val errorParser: ErrorMapper
)
