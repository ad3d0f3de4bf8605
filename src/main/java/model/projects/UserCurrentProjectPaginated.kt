/*
 * Wraps a list of UserCurrentProject entries with no paging info.
 */
package model.projects

data class UserCurrentProjectPaginated(
    val projects: List<UserCurrentProject>
)
