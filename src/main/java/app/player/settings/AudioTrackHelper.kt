package app.player.settings

import I5.f_2
import app.locale.LocaleProvider
import app.track.AudioTrack
import storage.StorageConfig

class AudioTrackHelper(val trackSelector: f_2,
                       val audioPreference: StorageConfig,
                       val locale: LocaleProvider) {

    val audioByLocale = mutableMapOf<String, AudioTrack>()

    /**
     * Saves the locale even when it has no track or track info is null, so the enabled flags below
     * still follow the saved choice.
     */
    fun selectAudioLocale(locale: String) {
        var newTracks = mutableMapOf<String, AudioTrack>()
        audioByLocale[locale]?.let {
            val mappedTrackInfo = trackSelector.c
            if (mappedTrackInfo != null) {
                // Select the first track of this locale's group on renderer 1
                val parametersBuilder = f_2.d_2(trackSelector.e.get())
                parametersBuilder.b(1)
                parametersBuilder.c(1, false)
                parametersBuilder.d(1, mappedTrackInfo.c[1], f_2.e_2(it.groupIndex, intArrayOf(0), 2))
                trackSelector.i(f_2.c_2(parametersBuilder))
            }
        }

        audioPreference.localStorage.putString2("AUDIO", StorageConfig.LocaleSettings(locale).locale)
        // Reads the value saved above, so an entry is enabled only when its key matches it; all
        // others become disabled.
        audioByLocale.entries.associateTo(newTracks, { entry -> entry.key to entry.value.withEnabled(entry.key == audioPreference.localStorage.getString2("AUDIO")) })
        audioByLocale.putAll(newTracks)
    }

    companion object
}
