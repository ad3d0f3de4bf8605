/*
 * Turns audio tracks into menu entries through a function value backed by a private singleton;
 * each track keeps its order and enabled flag and is keyed by its locale.
 */
package app.player.track

import action.ActionSecondLevelParam
import android.content.Context
import app.track.AudioTrack

object AudioItemFunctions {
    val audioItemMapper: (List<AudioTrack>, Context) -> List<ActionSecondLevelParam> =
        AudioItemMapper

    private object AudioItemMapper :
        (List<AudioTrack>, Context) -> List<ActionSecondLevelParam> {
        override fun invoke(
            audios: List<AudioTrack>,
            context: Context
        ): List<ActionSecondLevelParam> {
            return audios.map {
                // An original track shows the localized original label instead of its language
                // name.
                ActionSecondLevelParam(
                    it.locale,
                    if (it.isOriginalAudio) context.getString(R.string.original) else it.languageName,
                    it.isEnabled
                )
            }
        }
    }
}
