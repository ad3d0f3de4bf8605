/*
 * Holds a nullable list of possibly-null nodes, each pairing a __typename with tracking info.
 */
package player.course

import graphql.Data.CourseInfoData

data class PlayerTrackingInfoConnection(
  val nodes: List<PlayerTrackingInfoConnection.Node?>?
) : CourseInfoData {
  data class Node(
    val __typename: String,
    val playerTrackingInfo: PlayerTrackingInfo
  )
}
