package listeners

import android.media.MediaPlayer

/**
 * Prepares the category landing's header video: it plays in a loop and without sound, behind the
 * header's texts.
 */
class HeaderVideoPreparedListener : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
        mp.setVolume(0f, 0f)
    }
}
