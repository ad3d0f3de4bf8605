/*
 * Keeps the audio tracks of the playing item, keyed by language, and switches playback to one of
 * them. PlayerSettingsManager.onTracksChanged fills the map. selectAudioLocale sets an override on
 * renderer 1, saves the language under "AUDIO" and rebuilds the map so only the saved language's
 * track is enabled.
 */
package app.player.settings

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import app.locale.LocaleProvider
import app.track.AudioTrack
import storage.StorageConfig

class AudioTrackHelper(val trackSelector: DefaultTrackSelector,
                       val audioPreference: StorageConfig,
                       val locale: LocaleProvider) {

    val audioByLocale = mutableMapOf<String, AudioTrack>()

    fun selectAudioLocale(locale: String) {
        var newTracks = mutableMapOf<String, AudioTrack>()
        audioByLocale[locale]?.let {
            // With no mapped track info yet, no override is set, but the language is still saved
            // below.
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            if (mappedTrackInfo != null) {
                // Select the first track of this locale's group on renderer 1
                val parametersBuilder = trackSelector.parameters.buildUpon()
                parametersBuilder.clearSelectionOverrides(1)
                parametersBuilder.setRendererDisabled(1, false)
                parametersBuilder.setSelectionOverride(1, mappedTrackInfo.getTrackGroups(1), DefaultTrackSelector.SelectionOverride(it.groupIndex, intArrayOf(0), 2))
                trackSelector.setParameters(parametersBuilder.build())
            }
        }

        // This is saved even when the locale has no track, so the stored choice can name a
        // language missing from the map.
        audioPreference.localStorage.putString2("AUDIO", StorageConfig.LocaleSettings(locale).locale)
        // Each enabled flag comes from reading the stored value back. For example, selecting "en"
        // with tracks en and fr leaves en enabled and fr disabled.
        audioByLocale.entries.associateTo(newTracks, { entry -> entry.key to entry.value.withEnabled(entry.key == audioPreference.localStorage.getString2("AUDIO")) })
        // The new map has the same keys, so putAll overwrites every entry in place rather than
        // replacing the map.
        audioByLocale.putAll(newTracks)
    }

    /** An audio chosen in the audio sheet, whose action id is its locale. */
    fun onActionSelected(actionId: String) = selectAudioLocale(actionId)

    companion object
}
