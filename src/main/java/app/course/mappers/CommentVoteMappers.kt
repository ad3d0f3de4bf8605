/*
 * Marks the selected lesson's row in a channel list with a toggled playing state: a LessonRow
 * whose lessonId matches gets isPlaying set opposite to isLessonPlaying, and other items pass
 * unchanged.
 */
package app.course.mappers

import app.lessons.list.LessonRow
import app.paging.Labeled

object CommentVoteMappers {

    @JvmField
    val mapper = CommentVoteMapper

    object CommentVoteMapper : Function3<Int, Boolean, List<Labeled>?, List<Labeled>> {
        override fun invoke(
            selectedLessonId: Int,
            isLessonPlaying: Boolean,
            channelAllItems: List<Labeled>?
        ): List<Labeled> {
            // A null list yields an empty list.
            return channelAllItems?.map { value ->
                when {
                    value is LessonRow && value.lessonId == selectedLessonId ->
                        value.copy(isPlaying = !isLessonPlaying)
                    else -> value
                }
            }
                ?: channelAllItems.orEmpty()
        }

    }
}
