/*
 * Holds one course's access fields, each of them nullable, as a response fragment.
 */
package app.courses2

import com.apollographql.apollo3.api.Fragment

data class CoursesAccessInfo(val id: String?, val userAccess: Boolean?, val purchasedByUser: Boolean?) : Fragment.Data
