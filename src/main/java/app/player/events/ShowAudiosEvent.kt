/*
 * Event carrying the audio tracks to show; toString uses another name.
 */
package app.player.events

import app.track.AudioTrack

data class ShowAudiosEvent(val audios: List<AudioTrack>) : CollectionEvent() {
  override fun toString(): String = "ShowAudiosCustomPlayerViewEvent(audios=$audios)"
}
