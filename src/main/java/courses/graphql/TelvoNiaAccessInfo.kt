/*
 * Holds one access record in which the id and both access flags may be null.
 */
package courses.graphql

import com.apollographql.apollo3.api.Fragment

data class TelvoNiaAccessInfo(
    val id: String?,
    val userAccess: Boolean?,
    val purchasedByUser: Boolean?
) : Fragment.Data
