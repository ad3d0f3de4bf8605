/*
 * Turns settings options into menu action items, using each option's string resource as the name
 * and its index, as a String, as the id.
 */
package app.player.track

import menu.ActionItem
import android.content.Context
import app.videosettings.VideoSettingOption

object VideoSettingsFunctions {
    val videoSettingsMapper : (Context, List<VideoSettingOption>) -> List<ActionItem> = VideoSettingsMapper
    private object VideoSettingsMapper :
        (Context, List<VideoSettingOption>) -> List<ActionItem> {
        override fun invoke(
            context: Context,
            videoSettings: List<VideoSettingOption>
        ): List<ActionItem> {
           // Items keep the input order, and each id is the option's own index, not its position
           // in this list.
           return videoSettings.map {
               ActionItem(
                   actionName = context.getString(it.nameRes),
                   actionId = it.index.toString()
               )
           }
        }

    }
}
