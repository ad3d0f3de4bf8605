/*
 * Reads the value stored under the "android:text" key of a view translation response, and sets the
 * audio underrun count on a playback-metrics builder in place.
 */
package app.text;

import android.media.metrics.PlaybackMetrics;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class TranslationUtils {

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder,
                                             int audioUnderrunCount) {
        builder.setAudioUnderrunCount(audioUnderrunCount);
    }
}
