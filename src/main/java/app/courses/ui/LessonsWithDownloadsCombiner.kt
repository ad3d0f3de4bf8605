/*
 * Joins lessons with their downloaded video items through attachDownloadedVideoItems, then turns
 * each joined lesson into a row state with applyProgress.
 */
package app.courses.ui

import app.courses.ui.LessonDownloadUseCase.Params
import app.lessons.LessonRowState
import org.dalririx.courses_core.domain.entities.Lesson
import org.dalririx.courses_core.domain.entities.VideoItem
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Final steps in processing of lessons: attaches downloads and adds progress info.
 */
internal class LessonsWithDownloadsCombiner(val useCase: LessonDownloadUseCase, val params: Params) : BiFunction<List<Lesson>, Map<Int, VideoItem>, List<LessonRowState>> {
    override fun apply(lessons: List<Lesson>, downloadedVideoItems: Map<Int, VideoItem>): List<LessonRowState> =
              useCase.attachDownloadedVideoItems(lessons, downloadedVideoItems).map {
              // A new CurrentProgressParams is built for each element from the same params, so
              // every row gets the same lesson id, progress and percent progress.
              useCase.applyProgress(LessonListUtils.CurrentProgressParams(params.lessonId, params.progress, params.percentProgress), it)
            }
}
