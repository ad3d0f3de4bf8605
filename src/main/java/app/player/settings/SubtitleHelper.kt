/*
 * Keeps the subtitle tracks of the playing item, keyed by language, and switches the text renderer
 * to one of them. selectSubtitle sets an override on renderer 2 and saves the language under
 * "SUBTITLE". It then calls refreshSubtitleSelection, which rebuilds each track with an enabled
 * flag that matches the stored language. PlayerSettingsManager also calls this refresh after
 * refilling the map.
 */
package app.player.settings

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import app.track.SubtitleTrack
import storage.StorageSettings

class SubtitleHelper(val trackSelector: DefaultTrackSelector,
                     val subtitlePreference: StorageSettings) {

    val subtitlesByLocale = mutableMapOf<String, SubtitleTrack>()

    fun selectSubtitle(locale: String) {
        subtitlesByLocale[locale]?.let {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            if (mappedTrackInfo != null) {
                // Select the first track of this locale's group on renderer 2
                val parametersBuilder = trackSelector.parameters.buildUpon()
                parametersBuilder.clearSelectionOverrides(2)
                parametersBuilder.setRendererDisabled(2, false)
                parametersBuilder.setSelectionOverride(2, mappedTrackInfo.getTrackGroups(2), DefaultTrackSelector.SelectionOverride(it.groupIndex, intArrayOf(0), 2))
                trackSelector.setParameters(parametersBuilder.build())
            }
        }

        // This is saved even when the locale has no track or no mapping exists yet.
        subtitlePreference.localStorage.putString2("SUBTITLE", StorageSettings.LocaleSettings(locale).locale)
        refreshSubtitleSelection()
    }

    fun refreshSubtitleSelection() {
        val newSubtitles = mutableMapOf<String, SubtitleTrack>()
        // The stored value is read for each entry. With "de" stored and tracks en and de, only de
        // is enabled.
        subtitlesByLocale.entries.associateTo(newSubtitles, { entry -> entry.key to SubtitleTrack(entry.value.locale, entry.value.groupIndex, entry.value.languageName, entry.key == subtitlePreference.localStorage.getString2("SUBTITLE")) })
        subtitlesByLocale.putAll(newSubtitles)
    }

    companion object
}
