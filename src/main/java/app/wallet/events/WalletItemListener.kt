/*
 * Callbacks for selecting, clicking, opening, updating or removing a video item, each given its
 * VideoPlayerSettings, plus a timestamp change in milliseconds.
 */
package app.wallet.events

import app.media.VideoPlayerSettings

interface WalletItemListener {
    fun onItemSelected(video: VideoPlayerSettings)
    fun onItemClicked(video: VideoPlayerSettings)
    fun onItemDetailsOpened(video: VideoPlayerSettings)
    fun onItemUpdated(video: VideoPlayerSettings)
    fun onItemRemoved(video: VideoPlayerSettings)
    fun onItemTimestampChanged(video: VideoPlayerSettings, timeMs: Long)
}
