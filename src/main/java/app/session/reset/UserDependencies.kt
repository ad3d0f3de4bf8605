package app.session.reset

import apierror.ErrorMapper
import app.repository.Repository
import domain.user.UserRepository
import session.auth.SessionManager

/**
 * Groups the user and profile repositories, session and error mapper.
 */
class UserDependencies(
    val userRepository: UserRepository,
    val session: SessionManager,
    val profileRepository: Repository,
    val errorParser: ErrorMapper
) {
    /**
     * The user id here is an Int, while the mappers in this package produce String ids.
     */
    data class Param(val userId: Int)
}
