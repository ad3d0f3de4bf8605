package app.player.settings

import I5.f_2
import app.track.SubtitleTrack
import storage.StorageSettings

class SubtitleHelper(val trackSelector: f_2,
                     val subtitlePreference: StorageSettings) {

    val subtitlesByLocale = mutableMapOf<String, SubtitleTrack>()

    /**
     * Saves the locale even when no track or track info exists, then recomputes every entry's
     * selected flag from that saved value.
     */
    fun selectSubtitle(locale: String) {
        subtitlesByLocale[locale]?.let {
            val mappedTrackInfo = trackSelector.c
            if (mappedTrackInfo != null) {
                // Select the first track of this locale's group on renderer 2
                val parametersBuilder = f_2.d_2(trackSelector.e.get())
                parametersBuilder.b(2)
                parametersBuilder.c(2, false)
                parametersBuilder.d(2, mappedTrackInfo.c[2], f_2.e_2(it.groupIndex, intArrayOf(0), 2))
                trackSelector.i(f_2.c_2(parametersBuilder))
            }
        }

        subtitlePreference.localStorage.putString2("SUBTITLE", StorageSettings.LocaleSettings(locale).locale)
        refreshSubtitleSelection()
    }

    /**
     * An entry is selected only when its key equals the stored SUBTITLE value; putAll overwrites
     * every existing key in place.
     */
    fun refreshSubtitleSelection() {
        val newSubtitles = mutableMapOf<String, SubtitleTrack>()
        subtitlesByLocale.entries.associateTo(newSubtitles, { entry -> entry.key to SubtitleTrack(entry.value.locale, entry.value.groupIndex, entry.value.languageName, entry.key == subtitlePreference.localStorage.getString2("SUBTITLE")) })
        subtitlesByLocale.putAll(newSubtitles)
    }

    companion object
}
