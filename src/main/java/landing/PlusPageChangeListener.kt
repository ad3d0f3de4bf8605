package landing

import android.media.MediaPlayer

/** Once the Plus landing's video is ready, it plays in a loop without sound. */
class PlusPageChangeListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
        mediaPlayer.setVolume(0f, 0f)
    }
}
