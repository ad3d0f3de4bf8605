/*
 * Handles the selection state of lesson rows in a nullable row list and turns the selected rows
 * into download parameters. A null list stays null through each transform, while selectedOptions
 * returns an empty list for it.
 */
package app.downloads.lessons

import app.aldaren.SelectionState
import app.course4.CourseLabelHolder
import app.download.lessons.PeldeRoRow
import app.paging.Labeled
import downloads.LessonDownloadParams
import downloads3.DownloadMapper

object SelectionActions {

    /**
     * Single selection: the lesson with the given id becomes Selected and every other lesson row
     * becomes UnSelected.
     */
    val selectLesson: (Int, List<Labeled>?) -> List<Labeled>? = { lessonId, currentContent ->
        currentContent?.map { labeled: Labeled ->
            (labeled as? PeldeRoRow)?.copy(
                selectionState = if ((labeled as PeldeRoRow).lessonId == lessonId) SelectionState.Selected else SelectionState.UnSelected
            ) ?: labeled
        }
    }

    /**
     * Sets every lesson row to DisabledSelection, whatever its previous state.
     */
    val clearSelection: (List<Labeled>?) -> List<Labeled>? = { currentContent ->
        currentContent?.map { labeled: Labeled ->
            (labeled as? PeldeRoRow)?.copy(
                selectionState = SelectionState.DisabledSelection
            ) ?: labeled
        }
    }

    /**
     * Builds one parameter set per Selected lesson row. courseType comes from the label function
     * with the row's basic flag and both other flags false.
     */
    val selectedOptions: (List<Labeled>?, DownloadMapper) -> List<LessonDownloadParams> = { currentContent, mapper ->
        currentContent?.filterIsInstance<PeldeRoRow>()
            ?.filter { it.selectionState == SelectionState.Selected }
            ?.map { peldeRoRow ->
                LessonDownloadParams(
                    courseId = peldeRoRow.courseId,
                    lessonId = peldeRoRow.lessonId,
                    categoryId = peldeRoRow.categoryId,
                    courseType = CourseLabelHolder.labelFunction.invoke(peldeRoRow.basic, false, false),
                    origin = "my_downloads_lesson_item_options"
                )
            }.orEmpty()
    }

    /**
     * Unlike selectLesson, only the matching row changes, so several rows can be Selected at once.
     */
    val selectionMode: (Int, SelectionState, List<Labeled>?) -> List<Labeled>? = { lessonId, selectionMode, currentContent ->
        currentContent?.map { labeled: Labeled ->
            (labeled as? PeldeRoRow)?.takeIf { it.lessonId == lessonId }?.copy(
                selectionState = selectionMode
            ) ?: labeled
        }
    }
}
