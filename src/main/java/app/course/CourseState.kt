/*
 * Represents the course statistics row, either loading or with data. Both states report the same
 * layout id, so list diffing treats a switch between them as a content change of the same item
 * rather than a new item.
 */
package app.course

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

sealed class CourseState: Labeled {
    @Parcelize
    data class DataRow(
        val availableAudioLanguages: List<String>,
        val availableSubtitleLanguages: List<String>,
        val language: String,
        val courseLessonCount: Int,
        val overallVideoDuration: Int,
        val courseResourcesCount: Int,
        val aldaRenCount: Int,
        val courseLevel: String
    ) : CourseState()

    @Parcelize
    object LoadingState : CourseState()

    override val id: Int
        get() = R.layout.course_stats_layout

    /**
     * For DataRow this is the data class hash of all eight fields. LoadingState is an object, so
     * its hash stays constant.
     */
    override val contentHash: Int
        get() = hashCode()

    override val title: String
        get() = id.toString()
}
