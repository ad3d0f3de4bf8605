/*
 * Action that, when invoked, appends a track to a list and files it under its locale in the
 * helper's map.
 */
package app.player.settings

import app.track.AudioTrack

class RegisterAudioTrack(private val tracks: ArrayList<AudioTrack>, private val track: AudioTrack, private val owner: AudioTrackHelper, private val locale: String) : Function0<Unit> {
    override fun invoke() {
        tracks.add(track)
        owner.audioByLocale[locale] = track
    }
}
