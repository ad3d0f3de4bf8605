package app.courses.ui

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Lesson
import org.dalririx.courses_core.domain.entities.VideoItem

/*
 * The lesson list steps of the course player, typed for its lesson streams: each hands on to the
 * list step of the same work for the other use case.
 */

/** A basic course's child lessons, kept from the params' lesson on (see TrailingLessonsMapper). */
internal fun LessonDownloadsForParamsMapper(
    provider: LessonDownloadProvider,
    params: LessonDownloadProvider.Params
): Function<Any?, List<Lesson>> = Function { lessons ->
    @Suppress("UNCHECKED_CAST")
    TrailingLessonsMapper<Any?, Any?>(provider, params).apply(lessons) as List<Lesson>
}

/** A basic course's child lessons with their downloads and the params' progress (see LessonMerger). */
internal fun LessonsWithDownloadsCombiner(
    provider: LessonDownloadProvider,
    params: LessonDownloadProvider.Params
): BiFunction<Any?, Map<Int, VideoItem?>, List<Lesson>> = BiFunction { lessons, downloadedVideoItems ->
    @Suppress("UNCHECKED_CAST")
    LessonMerger<Any?, Any?, Any?>(provider, params).apply(lessons, downloadedVideoItems) as List<Lesson>
}

/** A course's lessons kept from the params' lesson on (see LessonDownloadsForParamsMapper). */
internal fun TrailingLessonsMapper(
    useCase: LessonDownloadUseCase,
    params: LessonDownloadUseCase.Params
): Function<List<Lesson>, List<Lesson>> = LessonDownloadsForParamsMapper(useCase, params)

/** A course's lessons with their downloads attached and the params' progress applied. */
internal fun LessonMerger(
    useCase: LessonDownloadUseCase,
    params: LessonDownloadUseCase.Params
): BiFunction<List<Lesson>, Map<Int, VideoItem?>, List<Lesson>> = BiFunction { lessons, downloadedVideoItems ->
    useCase.attachDownloadedVideoItems(lessons, downloadedVideoItems).map {
        useCase.applyProgress(
            LessonListUtils.CurrentProgressParams(params.lessonId, params.progress, params.percentProgress),
            it
        )
    }
}
