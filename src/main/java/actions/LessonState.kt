package actions

import app.lesson.download.DownloadSelectionState

/**
 * The selection states of the lesson downloads screen, under the name its long press on a lesson row starts them by.
 */
object LessonState {
    /** Selecting starts with [count] lessons of [megabytes] MB in all; [initialState] marks the first of them. */
    @Suppress("FunctionName")
    fun Action(count: Int, initialState: Boolean, megabytes: Int): DownloadSelectionState =
        DownloadSelectionState.DownloadSelectionStarted(count, initialState, megabytes)
}
