/*
 * Declares the callbacks a video player reports through: playback position and state, loading a
 * Course with its MostRecentViewedVideo progress, user controls such as seeking, quality, mute and
 * volume, and per-chapter progress reporting.
 */
package app.player

import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo

interface VideoPlaybackListener {
    fun onPositionChanged(number: Int?, number2: Double?, playbackState: Int?)
    fun onPlaybackStarted()
    fun onVideoLoaded(video: Course, progress: MostRecentViewedVideo, playOnLoad: Boolean)
    fun onSeekTo(positionMs: Int)

    fun onDownloadRequested(videoId: Int)
    fun onTabSelected(tabIndex: Int)
    fun onQualityChanged(qualityInt: Int)
    fun onVideoProgressChanged(chapterIndex: Int, durationMs: Int, positionMs: Int, progressPercent: Int, quality: Double)
    fun onMuteChanged(videoId: Int, isMuted: Boolean)
    fun onVolumeChanged(volume: Int)
}
