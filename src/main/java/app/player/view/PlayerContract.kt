/*
 * Playback control contract extending PlayerLifecycle. It covers setup and release, transport
 * commands and control visibility. It also covers listener registration, the cast button, the
 * speed query and seeking to an Int position.
 */
package app.player.view

import androidx.mediarouter.app.MediaRouteButton
import app.video.listeners.CastPlayerListener
import app.wallet.events.WalletItemListener

interface PlayerContract : PlayerLifecycle {

    fun initialize()
    fun release()
    fun play()
    fun pause()
    fun stop()
    fun replay()
    fun setListener(listener: CastPlayerListener)
    fun showControls()
    fun hideControls()
    fun setControlsVisible(show: Boolean)
    fun setPlayerSettingsChangeListener(listener: WalletItemListener)
    fun getCastButton(): MediaRouteButton
    fun getPlaybackSpeed(): Double
    fun seekTo(position: Int)
}
