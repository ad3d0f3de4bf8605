/*
 * Event carrying the video setting options to display; toString reports a differently named event.
 */
package app.player.events

import app.videosettings.VideoSettingOption

data class ShowVideoSettingsEvent(val videoSettings: List<VideoSettingOption>) : CollectionEvent() {
  override fun toString(): String = "ShowVideoSettingsViewEvent(videoSettings=$videoSettings)"
}
