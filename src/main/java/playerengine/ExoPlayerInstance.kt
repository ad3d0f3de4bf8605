package playerengine

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter

/**
 * The ExoPlayer of one player view, built from the parts of the view's scope. It selects its
 * tracks through [trackSelector], the one the subtitle, audio and quality settings change, so the
 * settings sheets reconfigure this player. Seeks move 10 seconds.
 */
fun ExoPlayerInstance(
    context: Context,
    renderersFactory: RenderersFactory,
    mediaSourceFactory: MediaSource.Factory,
    trackSelector: DefaultTrackSelector,
    loadControl: LoadControl,
    bandwidthMeter: BandwidthMeter,
    analyticsCollector: AnalyticsCollector
): ExoPlayer =
    ExoPlayer.Builder(context, renderersFactory, mediaSourceFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector)
        .setSeekBackIncrementMs(10_000L)
        .setSeekForwardIncrementMs(10_000L)
        .build()
