/*
 * Event holding the subtitle tracks to show, with its own toString label.
 */
package app.player.events

import app.track.SubtitleTrack

data class ShowSubtitlesEvent(val subtitles: List<SubtitleTrack>) : CollectionEvent() {
  override fun toString(): String = "ShowSubtitlesViewEvent(subtitles=$subtitles)"
}
