package app.listeners3

import app.lessons.LessonDownloadsViewModel
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity

/** The lesson downloads screen's view model, as the connection observers ask the screen for it. */
internal fun DownloadLessonsActivity.getViewModel(): LessonDownloadsViewModel = viewModel

/** The rows the lesson downloads list shows now, as the connection observers read them. */
internal fun LessonDownloadsViewModel.getCurrentItems() = currentItems
