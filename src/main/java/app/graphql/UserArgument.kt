/*
 * Input whose only field, userId, defaults to Absent, so it may be left out.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional as AreaFilter

data class UserArgument(
  val userId: AreaFilter<String> = AreaFilter.Absent
)
