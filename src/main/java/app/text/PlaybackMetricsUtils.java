/*
 * Sets single fields on media-metrics builders in place and returns nothing, so callers keep their
 * own builder reference: dropped video frames on a playback builder, sample rate on a track-change
 * builder.
 */
package app.text;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackMetricsUtils {

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder,
                                             int videoFramesDropped) {
        builder.setVideoFramesDropped(videoFramesDropped);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int audioSampleRate) {
        builder.setAudioSampleRate(audioSampleRate);
    }
}
