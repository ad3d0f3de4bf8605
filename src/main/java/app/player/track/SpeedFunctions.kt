/*
 * Maps video speeds to menu entries, keyed by speed name and kept in input order, and gives the
 * normal speed an extra localized suffix. If no entry comes out enabled, a second pass rebuilds
 * the list with only the normal speed enabled.
 */
package app.player.track

import action.ActionSecondLevelParam
import android.content.Context
import app.videosettings.VideoSpeed
import app.videosettings.VideoSpeeds

object SpeedFunctions {
    val speedOptionMapper: (Context, List<VideoSpeed>) -> List<ActionSecondLevelParam> =
        SpeedOptionMapper

    private object SpeedOptionMapper :
        (Context, List<VideoSpeed>) -> List<ActionSecondLevelParam> {
        override fun invoke(
            context: Context,
            speeds: List<VideoSpeed>
        ): List<ActionSecondLevelParam> {
            // Speed1 is found by equality with the VideoSpeeds constant, so its label becomes the
            // speed name followed by the normal-speed text in parentheses.
            val options = speeds.map { speed ->
                val label = if (speed == VideoSpeeds.Speed1) {
                    "${speed.speedName} (${context.getString(R.string.normal_speed)})"
                } else {
                    speed.speedName
                }
                ActionSecondLevelParam(
                    speed.speedName,
                    label,
                    speed.isEnabled
                )
            }
            // When no speed is selected, the normal speed becomes the selected one
            return if (options.any { it.isEnabled }) {
                options
            } else {
                // Matching is by action id, which holds the speed name; if Speed1 is not in the
                // list, no entry ends up enabled.
                options.map {
                    ActionSecondLevelParam(
                        it.actionId,
                        it.actionName,
                        (it.actionId == VideoSpeeds.Speed1.speedName)
                    )
                }
            }
        }
    }
}
