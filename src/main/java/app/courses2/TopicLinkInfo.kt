/*
 * Holds a topic link's id and its practice and locked flags, all nullable.
 */
package app.courses2

import com.apollographql.apollo3.api.Fragment

data class TopicLinkInfo(val id: String?, val isPractice: Boolean?, val locked: Boolean?) : Fragment.Data
