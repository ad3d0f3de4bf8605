package org.dalririx.signInUp.data.entities

/**
 * The credentials of the signed-in user, as the session store keeps them.
 */
data class User(
    val email: String? = null,
    val password: String? = null,
)
