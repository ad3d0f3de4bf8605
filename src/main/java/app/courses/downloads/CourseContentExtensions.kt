package app.courses.downloads

import downloads.VideoItemAssets
import io.reactivex.rxjava3.core.Single
import listdata.ListDataRepository
import org.dalririx.courses_core.domain.entities.CourseContent

/** Whether the course has no final project, as the course content reads it. */
val CourseContent.isFinalProjectEmpty: Boolean get() = isFinalProjectEmpty()

/** The download assets of the video items with these ids, as the course content prefetches them. */
fun ListDataRepository.fetchAssets(videoItemIds: List<Int>): Single<List<VideoItemAssets>> =
    fetchList(ArrayList(videoItemIds.map { it.toString() }))
