/*
 * Turns stored lesson downloads into the flat row list of the downloads screen: a header row per
 * unit, that unit's lesson rows, then one total row at the end. groupByUnit drives the flow. It
 * calls checkedItem for the total row and lessonItems for each unit's lessons. lessonItems in turn
 * asks stateToProgress for each lesson's view state.
 */
package app.downloads.lessons

import app.download.lessons.PeldeRoRow
import app.download.lessons.DownloadUnitHeaderRow
import app.paging.Labeled
import app.util.orZero
import app.course.mapping.orFalse
import app.conversions.toSizeInt
import downloads3.DownloadStateMapping
import app.downloads5.TotalDownloadedRow
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.StateEnum
import org.dalririx.progress.DownloadProgressView.State

object DownloadMappers {

    /**
     * Units come out in ascending unit number order through UnitNumberComparator. The header's
     * unitId is the group key, so unitId and unitNumber carry the same value. Empty input still
     * yields one row, the total row, sized by elementCount.
     */
    val groupByUnit: (List<LessonDownload>, Int) -> List<Labeled> = { items, elementCount ->
        val renderables: MutableList<Labeled> = mutableListOf()
        val checkedItem = checkedItem.invoke(elementCount)
        items.groupBy { it.unitNumber }
            .toSortedMap(UnitNumberComparator())
            .map { entry ->
                renderables.add(
                    DownloadUnitHeaderRow(
                        unitId = entry.key.orZero(),
                        unitNumber = entry.value.firstOrNull()?.unitNumber.orZero(),
                        isFinalProject = entry.value.firstOrNull()?.isFinalProject.orFalse(),
                        unitTitle = entry.value.firstOrNull()?.unitTitle.orEmpty()
                    )
                )
                // Lesson rows follow their own header, so the list reads header, lessons, header,
                // lessons, and so on.
                renderables.addAll(lessonItems.invoke(entry.value))
            }
        renderables.add(checkedItem)
        renderables
    }

    /** [groupByUnit] under the name the lesson downloads view model calls it by. */
    val toDownloadItems: (List<LessonDownload>, Int) -> List<Labeled> get() = groupByUnit

    /**
     * elementCount becomes the row's size, e.g. 3 gives a total row of size 3 with extra top
     * padding.
     */
    val checkedItem: (Int) -> TotalDownloadedRow = { elementCount ->
        TotalDownloadedRow(size = elementCount, hasExtraTopPadding = true)
    }

    /**
     * lessonItems runs once per unit, so only each unit's last lesson gets hasSeparator true: for
     * three lessons at indices 0, 1, 2, only index 2 does.
     */
    val lessonItems: (List<LessonDownload>) -> List<PeldeRoRow> = { lessonList ->
        lessonList.mapIndexed { idx, lesson ->
            val isLast = lessonList.lastIndex == idx
            // Every branch of stateToProgress yields 0f, so freshly mapped rows always start with
            // zero download progress.
            val (state, progress) = stateToProgress.invoke(lesson)
            PeldeRoRow(
                courseId = lesson.courseId,
                lessonId = lesson.lessonId,
                categoryId = lesson.categoryId,
                title = lesson.lessonTitle.orEmpty(),
                videoItem = lesson.videoItem ?: VideoItem(),
                isCompleted = lesson.state == StateEnum.Completed,
                status = state,
                progressDownload = progress,
                size = lesson.sizeDownload.toSizeInt(),
                basic = lesson.isBasic.orFalse(),
                hasSeparator = isLast
            )
        }
    }

    /**
     * Completed, Running and Pending keep their own view state. Any other stored state is shown as
     * Error.
     */
    val stateToProgress: (LessonDownload) -> Pair<State, Float> = { lesson ->
        when (lesson.state) {
            StateEnum.Completed -> DownloadStateMapping.toProgressState.invoke(StateEnum.Completed) to 0.0f
            StateEnum.Running -> DownloadStateMapping.toProgressState.invoke(StateEnum.Running) to 0.0f
            StateEnum.Pending -> DownloadStateMapping.toProgressState.invoke(StateEnum.Pending) to 0.0f
            else -> DownloadStateMapping.toProgressState.invoke(StateEnum.Error) to 0.0f
        }
    }

}
