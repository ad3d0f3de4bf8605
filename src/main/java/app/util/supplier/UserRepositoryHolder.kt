/*
 * Exposes a user repository; construction also requires an error mapper.
 */
package app.util.supplier

import apierror.ErrorMapper
import domain.user.UserRepository

class UserRepositoryHolder(
    val userRepository: UserRepository,
    errorParser: ErrorMapper,
)
