/*
 * Builds titles and action parameters for audio tracks. audioTitleMapper turns one AudioAsset into
 * a title. audioAssetListMapper runs it over a list, making one ActionSecondLevelParam per asset
 * with the asset id as a string.
 */
package app.course.mappers

import action.ActionSecondLevelParam
import android.content.Context
import org.dalririx.courses_core.domain.entities.AudioAsset

object AudioTitleMappers {

    // region Mapper
    val audioTitleMapper: (context: Context, audioAsset: AudioAsset) -> String =
        object : (Context, AudioAsset) -> String {
            override fun invoke(context: Context, audioAsset: AudioAsset) = when {
                // Only an explicit true adds the suffix. False and null both fall to the plain
                // name, which becomes an empty string when null.
                audioAsset.original == true ->
                    "${audioAsset.name} " + "(${context.getString(R.string.label_original)})"
                else -> audioAsset.name.orEmpty()
            }
        }
    // endregion

    // region Mapper
    val audioAssetListMapper: (context: Context, videoSettings: List<AudioAsset>) -> List<ActionSecondLevelParam> =
        object : (Context, List<AudioAsset>) -> List<ActionSecondLevelParam> {
            // Every param is built disabled, with the asset title as its name. distinct then drops
            // params that are equal under ActionSecondLevelParam's equals, keeping the first of
            // each in list order.
            override fun invoke(
                context: Context,
                videoSettings: List<AudioAsset>
            ): List<ActionSecondLevelParam> =
                videoSettings
                    .map { studioLanguage ->
                        ActionSecondLevelParam(
                            actionId = studioLanguage.id.toString(),
                            actionName = audioTitleMapper.invoke(context, studioLanguage),
                            isEnabled = false
                        )
                    }
                    .distinct()
                    .toMutableList()
        }
    // endregion
}
