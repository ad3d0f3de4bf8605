/*
 * Pairs a user repository with an error mapper, both exposed read-only.
 */
package app.util.supplier

import apierror.ErrorMapper
import domain.user.UserRepository

class UserRepositoryWithErrors(
    val repository: UserRepository,
    val errorParser: ErrorMapper,
) {
    companion object;
}
