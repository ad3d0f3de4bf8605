package courses.graphql

import P3.D_2

/**
 * All fields are nullable, so fields missing from the response stay null.
 */
data class TelvoNiaAccessInfo(
    val id: String?,
    val userAccess: Boolean?,
    val purchasedByUser: Boolean?
) : D_2.a_2
