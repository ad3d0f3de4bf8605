/*
 * Bundles a session manager with a user repository, both exposed read-only.
 */
package app.util.supplier

import domain.user.UserRepository
import session.auth.SessionManager

class SessionRepositoryPair(
    val session: SessionManager,
    val repository: UserRepository,
)
