package app.graphql

import api.AreaFilter

/**
 * id defaults to AreaFilter.Absent, so UserArgument() is valid with no id.
 */
data class UserArgument(
  val id: AreaFilter<String> = AreaFilter.Absent
)
