/*
 * Builds the subtitle menu by sorting tracks by language name, mapping them to entries keyed by
 * locale, and putting a disable entry in front. The disable entry's selected flag comes from the
 * caller, so the builder works it out from the mapped items.
 */
package app.player.track

import action.ActionSecondLevelParam
import android.content.Context
import app.track.SubtitleTrack

object SubtitleMenuFunctions {
    val disabledSubtitleOption: (Context, Boolean) -> ActionSecondLevelParam =
        DisabledSubtitleOption

    private object DisabledSubtitleOption :
        (Context, Boolean) -> ActionSecondLevelParam {
        override fun invoke(
            context: Context,
            isVideoSubtitleEnabled: Boolean
        ): ActionSecondLevelParam {
            // The id is the same constant the video menu uses for its disable entry.
            return ActionSecondLevelParam(
                "DISABLE_ACTION_ID",
                context.getString(R.string.disable),
                isVideoSubtitleEnabled
            )
        }
    }

    val subtitleMenuBuilder: (Context, List<SubtitleTrack>) -> List<ActionSecondLevelParam> =
        SubtitleMenuBuilder

    private object SubtitleMenuBuilder :
        (Context, List<SubtitleTrack>) -> List<ActionSecondLevelParam> {
        override fun invoke(
            context: Context,
            subtitles: List<SubtitleTrack>
        ): List<ActionSecondLevelParam> {
            val items = subtitles.sortedWith(SubtitleLanguageComparator())
                .map {
                    ActionSecondLevelParam(
                        it.locale,
                        it.languageName,
                        it.isEnabled
                    )
                }

            // The disable option is selected when no subtitle is enabled
            val disabled = disabledSubtitleOption(context, !items.any { it.isEnabled })

            // The disable entry always comes first, so an empty subtitle list gives a one-item
            // menu with that entry selected.
            return listOf(disabled) + items
        }
    }
}
