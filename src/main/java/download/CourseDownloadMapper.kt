/*
 * An RxJava Function whose kind picks the job. Kind 0 treats the item as a LessonDownload and the
 * target as CourseDownloadManager. It asks the DownloadStore whether all of the lesson's files are
 * done. If they are, and the lesson is new to processedLessons, it copies the local file paths and
 * size onto the lesson, sets it Completed and saves it. Either way, the resulting Single is
 * flatMapped into LessonCompletionHandler. Any other kind records a VisitedCourse built from
 * lessonId and the numeric item. Item and target are cast unchecked, so a mismatched kind throws
 * ClassCastException.
 */
package download

import app.completion.LessonCompletionHandler
import app.courses.VisitedCourseRepository
import download.state.CompletedDownloadState
import org.dalririx.courses_core.domain.entities.VisitedCourse
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.StateEnum
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class CourseDownloadMapper(
    val target: Any?,
    val lessonId: Int,
    val kind: Int
) : Function<Any?, Any?> {

    override fun apply(item: Any?): Any? {

        return when (kind) {

            // Marks the lesson as completed once every one of its files has finished downloading
            0 -> {

                val lessonItem = item as LessonDownload
                val courseDownloadManager = target as CourseDownloadManager

                val queueContainsLesson = when {

                    // A lesson already Completed yields false without querying the DownloadStore.
                    lessonItem.state == StateEnum.Completed
                        -> Single.just(false)

                    else -> {

                        // Collects one id for the video, one per selected audio asset and one per
                        // subtitle in videoItem.vtts. For example, one video, one selected audio
                        // and two subtitles give four ids.
                        val lessonDownloadIds = mutableListOf<Long>().apply {

                            add(
                                CourseDownloadManager.getVideoStackId(lessonItem)
                            )

                            addAll(
                                CourseDownloadManager.getSelectedAudioAssets(lessonItem)?.map { asset ->
                                    CourseDownloadManager.getAudioStackId(
                                        lessonItem,
                                        asset
                                    )
                                } ?: listOf()
                            )

                            addAll(
                                lessonItem.videoItem?.vtts?.map { vtt ->
                                    CourseDownloadManager.getVttStackId(
                                        lessonItem,
                                        vtt
                                    )
                                } ?: listOf()
                            )
                        }

                        // The lesson is closed only when at least one record is found and every
                        // record is in CompletedDownloadState. The isNotEmpty check matters because
                        // all() on an empty list is true.
                        val shouldCloseCollection = courseDownloadManager.lessonDownloadManager.findLessons(
                            lessonDownloadIds
                        ).map { it.result }.let { list ->

                            list.isNotEmpty() && list.all { it.downLoadState == CompletedDownloadState }
                        }

                        when {
                            // The processedLessons check lets only the first completing call per
                            // manager save the lesson. Later calls fall to false.
                            shouldCloseCollection
                                    && courseDownloadManager.processedLessons[lessonId] == null
                            -> {

                                // Set before saving, so a concurrent or later check on this
                                // manager takes the false branch.
                                courseDownloadManager.processedLessons[lessonId] = true

                                // Unlike the completeness check, this looks up every vttStackList
                                // entry and every audioStackList entry, not only the subtitles and
                                // selected audio counted above.
                                val secondSubtitleItem = lessonItem.vttStackList.map { vtt ->
                                    vtt.downloadId
                                }.let { courseDownloadManager.lessonDownloadManager.findLessons(it) }

                                val thirdAssetItem = lessonItem.audioStackList.map { asset ->
                                    asset.downloadId
                                }.let { courseDownloadManager.lessonDownloadManager.findLessons(it) }

                                val firstCompletedItem = listOf(
                                    CourseDownloadManager.getVideoStackId(lessonItem)
                                ).let { courseDownloadManager.lessonDownloadManager.findLessons(it) }
                                    .firstOrNull()

                                // Matches store records back to stack entries by download id. An
                                // entry with no matching record keeps its existing path.
                                lessonItem.vttStackList.forEach { vtt ->

                                    secondSubtitleItem.firstOrNull { it.result.id == vtt.downloadId }?.let {

                                        lessonItem.setSubtitleDownloadPaths(
                                            vtt.locale,
                                            it.result.downloadUriPath
                                        )
                                    }
                                }

                                lessonItem.audioStackList.forEach { asset ->

                                    thirdAssetItem.firstOrNull { it.result.id == asset.downloadId }?.let {

                                        lessonItem.setAudioDownloadPaths(
                                            asset.locale,
                                            it.result.downloadUriPath
                                        )
                                    }
                                }

                                firstCompletedItem?.let {

                                    lessonItem.setFirstVideoDownloadPath(
                                        it.result.downloadUriPath
                                    )

                                    // The recorded size comes only from the video record's
                                    // totalSize. Audio and subtitle sizes are not added.
                                    lessonItem.sizeDownload = it.result.totalSize.toDouble()
                                }

                                lessonItem.state = StateEnum.Completed

                                // The save runs on the IO scheduler, and LessonSavedMapper turns
                                // its result into the Single passed on below.
                                courseDownloadManager.cacheDataSource.saveLesson(
                                    lessonItem
                                ).subscribeOn(
                                    Schedulers.io()
                                ).map(LessonSavedMapper)
                            }

                            else
                                -> Single.just(false)
                        }
                    }
                }

                // Both the saved and the false outcomes reach LessonCompletionHandler, which is
                // built with this lesson and false.
                queueContainsLesson.flatMap(
                    LessonCompletionHandler(courseDownloadManager, lessonItem, false)
                )
            }

            // Records the visited course
            else -> (target as VisitedCourseRepository).session.setVisitedCourse(
                VisitedCourse(
                    lessonId,
                    (item as Number).toInt()
                )
            )
        }
    }
}
