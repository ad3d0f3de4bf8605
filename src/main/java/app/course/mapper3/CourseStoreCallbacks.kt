package app.course.mapper3

import app.course.mapping2.CourseRealmMappers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.courses_core.domain.entities.VideoItemProgress
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.persistence.persistence.entities.VideoItemProgressRealm
import org.dalririx.persistence.persistence.entities.VideoItemRealm

/**
 * Marks the stored courses whose ids are in [listIdsHiddenCourses] as hidden from the directory and
 * stores them again; the other courses are left as they are. Emits true once they are stored.
 */
class HiddenCoursesFilter(
    private val repository: CourseRepositoryImpl,
    private val listIdsHiddenCourses: List<Int>
) : Function<List<CourseRealm>, Single<Boolean>> {
    override fun apply(courses: List<CourseRealm>): Single<Boolean> {
        val hiddenCourses = courses.filter { it.id in listIdsHiddenCourses }
        hiddenCourses.forEach { it.directoryHidden = true }
        return repository.persistenceCourse.saveAll(hiddenCourses).map(AlwaysTrueMapper)
    }
}

/**
 * Once the cached copy of [course] is found, stores [course] in its place: the cache-lookup branch
 * of app.callbacks.RequestHandler.
 */
class RequestHandler(private val repository: CourseRepositoryImpl, private val course: Course) {
    @Suppress("UNCHECKED_CAST")
    fun call(cached: Course): Single<Any> =
        app.callbacks.RequestHandler(repository, 3, course).apply(cached) as Single<Any>
}

/**
 * Brings the stored row of [item]'s video up to date: the item's watch progress and chosen audio
 * replace the stored ones when the item has them, and the row is stored again.
 */
class VideoLessonCallback(private val item: VideoItem, private val repository: CourseRepositoryImpl) {
    fun mapLesson(stored: VideoItemRealm): Single<VideoItemRealm> {
        item.videoItemProgress?.let { progress ->
            stored.videoItemProgress = VideoItemProgressRealm(
                progress.id ?: item.id,
                progress.progress,
                progress.percentProgress,
                progress.trackedAt,
                stored.videoItemProgress?.state
            )
        }
        item.audioSelectedId?.let { stored.audioSelectedId = it }
        return repository.persistenceVideo.save(stored)
    }
}

/** Gives [item] with the watch progress and audio choice of its stored row. */
class ActionHandler(private val item: VideoItem) {
    fun run(stored: VideoItemRealm): MediaVideoResponse {
        val progress = stored.videoItemProgress
        return MediaVideoResponse(
            item.copy(
                videoItemProgress = progress?.let {
                    VideoItemProgress(it.id, it.progress, it.percentProgress, it.trackedAt)
                } ?: item.videoItemProgress,
                audioSelectedId = stored.audioSelectedId ?: item.audioSelectedId
            )
        )
    }

    companion object {
        /** A course row just saved, read back as a Course. */
        fun sendAction(course: CourseRealm): Course = CourseRealmMappers.mapCourseRealmItemToModel(course)
    }
}
