/*
 * Input describing one content item, where only type is required. Every other field defaults to
 * Absent, which Apollo's Optional keeps distinct from an explicitly present null value.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional as AreaFilter

data class ContentItemArgument(
  val type: String,
  val payload: AreaFilter<String> = AreaFilter.Absent,
  val itemId: AreaFilter<String> = AreaFilter.Absent,
  val destroy: AreaFilter<Boolean> = AreaFilter.Absent,
  val position: AreaFilter<Int> = AreaFilter.Absent,
  val language: AreaFilter<String> = AreaFilter.Absent,
  val description: AreaFilter<String> = AreaFilter.Absent,
  val s3Image: AreaFilter<String> = AreaFilter.Absent,
  val s3ImageFileName: AreaFilter<String> = AreaFilter.Absent,
  val caption: AreaFilter<String> = AreaFilter.Absent,
  val embedUrl: AreaFilter<String> = AreaFilter.Absent
)
