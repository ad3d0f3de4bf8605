/*
 * Builds the video resolution menu by sorting resolutions by width and mapping them to entries
 * whose id and label are both the track name, with a disable entry in front.
 */
package app.player.track

import action.ActionSecondLevelParam
import android.content.Context
import app.videosettings.VideoResolution

object VideoMenuFunctions {
    val disabledVideoOption: (Context, Boolean) -> ActionSecondLevelParam =
        DisabledVideoOption

    private object DisabledVideoOption :
        (Context, Boolean) -> ActionSecondLevelParam {
        override fun invoke(
            context: Context,
            isVideoEnabled: Boolean
        ): ActionSecondLevelParam {
            // The entry uses the fixed disable id and a localized label, and its selected flag is
            // the Boolean passed in.
            return ActionSecondLevelParam(
                "DISABLE_ACTION_ID",
                context.getString(R.string.video_disable),
                isVideoEnabled
            )
        }
    }

    val videoResolutionMenuBuilder: (Context, List<VideoResolution>) -> List<ActionSecondLevelParam> =
        VideoResolutionMenuBuilder
    private object VideoResolutionMenuBuilder :
        (Context, List<VideoResolution>) -> List<ActionSecondLevelParam> {
        override fun invoke(
            context: Context,
            videoResolution: List<VideoResolution>
        ): List<ActionSecondLevelParam> {
            // Sorting is ascending by width, so widths 1920, 640 and 1280 become 640, 1280 and
            // 1920; sortedWith is stable, so equal widths keep their input order.
            val items = videoResolution.sortedWith(VideoResolutionComparator()).map {
                ActionSecondLevelParam(
                    it.trackName,
                    it.trackName,
                    it.isEnabled
                )
            }

            // The disable option is selected when no resolution is enabled
            val disabled = disabledVideoOption(context, !items.any { it.isEnabled })

            // With no resolutions the menu holds only the disable entry, and it is selected.
            return listOf(disabled) + items
        }
    }
}
