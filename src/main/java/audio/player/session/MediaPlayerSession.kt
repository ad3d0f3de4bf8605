/*
 * Turns taps on the player's settings controls into events for the screen, and applies or reads
 * back the player's track settings. Every menu is built from the lists that playerHelper's helpers
 * hold at the moment of the call. showVideoSettings posts the top sheet, and showSettingChoices
 * posts the list for the option picked in it. createPlaybackState gathers the stored media, audio
 * and subtitle keys into one VideoPlayerSettings.
 */
package audio.player.session

import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.logging2.Logger2
import app.media.VideoPlayerSettings
import app.player.events.CollectionEvent
import app.player.events.PlaybackEvent
import app.player.events.ShowAudiosEvent
import app.player.events.ShowSpeedsEvent
import app.player.events.ShowSubtitlesEvent
import app.player.events.ShowVideoResolutionsEvent
import app.player.events.ShowVideoSettingsEvent
import app.player.track.TrackMenuFunctions
import app.videosettings.AutoQualityOption
import app.videosettings.HighQualityOption
import app.videosettings.LowQualityOption
import app.videosettings.MediumQualityOption
import app.player.settings.PlayerSettingsManager
import app.util.unboxOrZero
import com.google.android.exoplayer2.C
import prinenix.GetMediaItemsFromQueue

class MediaPlayerSession(
    val playerHelper: PlayerSettingsManager,
    private val logger: Logger2,
    private val getMediaItemsFromQueue: GetMediaItemsFromQueue
) : BaseViewModel() {

    private val mutableEvents = SingleLiveEvent<CollectionEvent>()
    /**
     * The same SingleLiveEvent object is exposed, not a read-only view, so observers could also
     * set it.
     */
    val events = mutableEvents

    private val mutableMediaState = SingleLiveEvent<PlaybackEvent>()
    /**
     * mediaState and playerEvents both point at this one object; nothing in this class posts to
     * it.
     */
    val mediaState = mutableMediaState

    /** The playback events of the settings, such as a speed chosen: the same stream as [mediaState]. */
    val playerEvents = mutableMediaState

    /** The controls' settings button: the settings sheet, with the settings that the item playing offers. */
    fun showVideoSettings() = with(playerHelper) {
        mutableEvents.value = ShowVideoSettingsEvent(
            TrackMenuFunctions.trackMenuBuilder(
                subtitleHelper.subtitlesByLocale.values.toList(),
                videoResolutionHelper.resolutions.values.toList(),
                audioHelper.audioByLocale.values.toList()
            )
        )
    }

    /**
     * A setting chosen in the settings sheet, by its option's index: the sheet of its choices
     * (subtitles, audio tracks, speeds or qualities, as TrackMenuFunctions offers them).
     */
    fun showSettingChoices(actionId: String) {
        val helpers = playerHelper
        // The id is parsed as an integer and compared with each option's index in turn. A
        // non-numeric or unmatched id returns before anything is posted, and if two indices were
        // equal the first branch would win.
        mutableEvents.value = when (actionId.toIntOrNull()) {
            LowQualityOption.instance.index -> ShowSubtitlesEvent(helpers.subtitleHelper.subtitlesByLocale.values.toList())
            AutoQualityOption.instance.index -> ShowAudiosEvent(helpers.audioHelper.audioByLocale.values.toList())
            MediumQualityOption.instance.index -> ShowSpeedsEvent(helpers.speedHelper.speeds)
            HighQualityOption.instance.index -> ShowVideoResolutionsEvent(helpers.videoResolutionHelper.resolutions.values.toList())
            else -> return
        }
    }

    // Disables every text renderer and clears the stored subtitle choice.
    fun selectSubtitleTrack() {
        playerHelper.subtitleHelper.let { subtitleHelper ->
            subtitleHelper.trackSelector.also { trackListing ->
                val trackTypes = trackListing.currentMappedTrackInfo
                // The builder starts from the selector's current parameters, so only the text
                // renderers' entries change.
                val preferencesTrack = trackListing.parameters.buildUpon()
                (0 until trackTypes?.rendererCount.unboxOrZero()).filter { rendererIndex -> trackTypes?.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT }.forEach { rendererIndex ->
                    preferencesTrack.clearSelectionOverrides(rendererIndex)
                    // Overrides are cleared first so that no earlier forced subtitle track stays
                    // behind on the disabled renderer.
                    preferencesTrack.setRendererDisabled(rendererIndex, true)
                }
                trackListing.setParameters(preferencesTrack.build())
                // An empty string, not a removed key, marks that no subtitles are chosen;
                // createPlaybackState reads it back as the subtitle language.
                subtitleHelper.preferences.localStorage.putString("SUBTITLE", "")
                subtitleHelper.refreshSubtitleSelection()
            }
        }
    }

    fun createPlaybackState() : VideoPlayerSettings {
        return playerHelper.run {
          // An empty stored course id becomes "-1"; the lesson id and the languages are passed on
          // as stored, even when empty.
          val courseId = mediaItemHelper.mediaItemPreference.localStorage.getString("MEDIA_COURSE_ID").ifEmpty { "-1" }
            val  lessonId = mediaItemHelper.mediaItemPreference.localStorage.getString("MEDIA_LESSON_ID")
            val audioLanguage = audioHelper.audioPreference.localStorage.getString("AUDIO")
          // The first enabled speed wins; with none enabled, the speed is reported as 1f.
          val speed = playerHelper.speedHelper.speeds.firstOrNull { it.isEnabled }?.speedValue ?: 1f
          // True only when the stored audio locale equals the locale of the first track marked as
          // original.
          val isAudioOriginal = ((audioHelper.audioPreference.localStorage.getString("AUDIO") ) ==
                    (audioHelper.audioByLocale.toList().find { _wasOriginal -> _wasOriginal.second.isOriginalAudio == true}?.second?.locale))
          val subtitlesLanguage = subtitleHelper.preferences.localStorage.getString("SUBTITLE")
          val duration = (mediaItemHelper.mediaItemPreference.localStorage.getInt("MEDIA_LESSON_DURATION"))
            VideoPlayerSettings( courseId, lessonId,audioLanguage,speed,isAudioOriginal,subtitlesLanguage,duration)
      }
    }
}
