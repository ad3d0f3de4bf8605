/*
 * Event carrying the video speeds to list; its toString prints another name.
 */
package app.player.events

import app.videosettings.VideoSpeed

data class ShowSpeedsEvent(val videoSpeeds: List<VideoSpeed>) : CollectionEvent() {
  override fun toString(): String = "ShowSpeedsViewEvent(videoSpeeds=$videoSpeeds)"
}
