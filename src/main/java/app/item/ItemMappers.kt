/*
 * Maps a possibly-null course and a lesson id to player tracking parameters, replacing each null
 * with "" or false.
 */
package app.item

import app.course.mapping.orFalse
import app.media.PlayerTrackingInfoParams
import player.course.PlayerTrackingInfo
import app.util.collections.ListUtils

object ItemMappers {
    /**
     * The unit id is the first unit that lists the lesson; a lesson id of "0" is sent as "", and
     * audio languages are joined into one string.
     */
    val itemMapperFunction = { course: PlayerTrackingInfo?, lessonID: String? ->
        PlayerTrackingInfoParams(
            course?.id ?: "",
            course?.courseUnits?.find { unit -> unit.courseLessons?.any { it.id == lessonID }.orFalse() }?.id
                ?: "",
            if (lessonID == "0" || lessonID == null) "" else lessonID,
            course?.mainCategory?.id ?: "",
            course?.isBasic.orFalse(),
            course?.availableAudioLanguages?.let { ListUtils.join(it) } ?: "",
            course
                ?.purchasedByUser
                .orFalse()

        )
    }
}
