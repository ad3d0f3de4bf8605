/*
 * Works out what should play after the current media item of a course and maps it to ObmeVexData
 * for the caller. The mapper is an RxJava Function, so it can be used as a map step over a Course.
 * It holds the current and optional next queue item and packs their video ids with the course into
 * CourseUnitFinder.NavigationParams. With no next video, a basic course can move to the first
 * lesson of the next child course. Otherwise the next video id is looked up in the child courses
 * of a basic course, or in the units plus the final project of any other course.
 */
package app.obmevex.mapper

import app.obravel.ObmeVexData
import app.obravel.NextCourseObmeVexData
import app.obravel.NextLessonObmeVexData
import app.obravel.UnavailableObmeVexData
import app.course.mapping.CommonUtils
import app.course4.CourseLabelHolder
import app.courses.navigation.CourseUnitFinder
import app.util.orZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Lesson
import io.reactivex.rxjava3.functions.Function

class CourseToObmeVexInfoMapper(
    private val infoUseCase: ObmeVexInfoUseCase,
    private val currentQueueItem: app.media.MediaItem,
    private val nextQueueItem: app.media.MediaItem?
) :
    Function<Course, ObmeVexData> {

    /**
     * Resolves what plays after the current queue item. The result is next-course data,
     * next-lesson data, or UnavailableObmeVexData when nothing matches.
     */
    override fun apply(course: Course): ObmeVexData {
        with(infoUseCase.courseToObmeVexInfoMapper) {

            val navigationParams = CourseUnitFinder.NavigationParams(
                currentQueueItem.videoId,
                nextQueueItem?.videoId,
                course
            )

            // The ids and course are read back from navigationParams, so the lookups below use the
            // same values as the isNavigationChanged and isFinalProjectVideo calls.
            val currentVideoId = navigationParams.currentVideoId

            val currentCourse = navigationParams.currentCourse
            // The run block ends in a return, so this path always leaves apply. A return inside
            // the inline run or let returns from apply itself. After this statement nextVideoId is
            // non-null.
            val nextVideoId = navigationParams.nextVideoId ?: run {
                // Only a basic course can move on to a sibling child course. Any other course with
                // no next video gets UnavailableObmeVexData.
                if (CommonUtils.orFalse(currentCourse.isBasic)) {
                    val currentUnits = CourseUnitFinder.findCurrentCourseUnit(currentCourse)
                    val currentUnitVideoIds = currentUnits
                        ?.flatMap { it.lessons.orEmpty() }
                        ?.map { it.videoItem?.id }
                    // If the current video is the last lesson of the current unit, no next course
                    // is offered, and control falls through to UnavailableObmeVexData.
                    if (currentUnitVideoIds?.lastOrNull() != currentVideoId) {
                        val children = currentCourse.aldaRen.orEmpty()

                        // index of the child course that contains the current video
                        val currentCourseIndex = children.indexOfFirst { child ->
                            CommonUtils.orFalse(
                                child.courseContent?.units
                                    ?.flatMap { it.lessons.orEmpty() }
                                    ?.any { it.videoItem?.id == currentVideoId }
                            )
                        }
                        // If no child holds the current video, indexOfFirst gives -1 and this
                        // becomes 0. For children [A, B, C] with the video in B, the index goes 1
                        // to 2, giving C; with the video in none of them, it gives A.
                        val nextCourseIndex = currentCourseIndex + 1

                        // When the current video is in the last child, getOrNull returns null and
                        // the method returns UnavailableObmeVexData. A next child with no units or
                        // lessons still yields data, with a zero lesson id and empty strings.
                        children.getOrNull(nextCourseIndex)?.let { course ->
                            val lesson = course.courseContent?.units
                                ?.firstOrNull()
                                ?.lessons
                                ?.firstOrNull()
                            val videoItem = lesson?.videoItem

                            return NextCourseObmeVexData(
                                course.id,
                                lesson?.id.orZero(),
                                currentCourse.mainCategory,
                                course.title.orEmpty(),
                                nextCourseIndex,
                                lesson?.title.orEmpty(),
                                videoItem?.duration.orZero(),
                                videoItem?.thumbnailUrl.orEmpty()
                            )
                        }
                    }
                }

                return UnavailableObmeVexData
            }

            // A basic course looks for the next video in its child courses rather than in its own
            // units.
            if (currentCourse.isBasic == true) {
                var nextLessonData: ObmeVexData = UnavailableObmeVexData
                currentCourse.aldaRen?.forEachIndexed { childCourseIndex, childCourse ->
                    // stops at the first matching unit of each child course
                    run units@{
                        // return@units leaves only this child's unit loop. The outer loop goes on,
                        // so if several children hold the video, the last one found wins. If no
                        // child holds it, UnavailableObmeVexData is returned.
                        childCourse.courseContent?.units?.forEachIndexed { unitIndex, unit ->
                            val nextLesson = unit.lessons?.find { it.videoItem?.id == nextVideoId }
                            if (nextLesson != null) {
                                // lessonIndex is set to the child course index, not to the
                                // lesson's position within the unit.
                                nextLessonData = NextLessonObmeVexData(
                                    isBasicCourse = CommonUtils.orFalse(currentCourse.isBasic),
                                    courseTitle = childCourse.title.orEmpty(),
                                    lessonIndex = childCourseIndex,
                                    lessonDurationSeconds = nextLesson.videoItem?.duration.orZero(),
                                    lessonTitle = nextLesson.title.orEmpty(),
                                    lessonThumbUrl = nextLesson.videoItem?.thumbnailUrl.orEmpty(),
                                    unitIndex = unitIndex,
                                    courseId = currentCourse.id,
                                    lessonId = nextLesson.id,
                                    categoryId = currentCourse.mainCategory,
                                    courseType = CourseLabelHolder.labelFunction(
                                        CommonUtils.orFalse(currentCourse.isBasic),
                                        CommonUtils.orFalse(currentCourse.isSpecialization),
                                        CommonUtils.orFalse(currentCourse.isGuidedProject)
                                    ),
                                    isNavigationChanged = CourseUnitFinder.isNavigationChanged(navigationParams),
                                    isFinalProjectVideo = CourseUnitFinder.isFinalProjectVideo(navigationParams)
                                )
                                return@units
                            }
                        }
                    }
                }
                return nextLessonData
            }

            // the final project is treated as one more unit after the last one
            val finalProject = currentCourse.courseContent?.finalProject
            val finalProjectLesson = Lesson(
                finalProject?.id.orZero(),
                finalProject?.title,
                finalProject?.body,
                true,
                finalProject?.videoItem
            )
            // A course without a units list ends here with UnavailableObmeVexData. Each entry
            // pairs a unit's index with its lessons, and a null lessons list becomes empty.
            val unitsSplit = currentCourse.courseContent?.units?.mapIndexed { i, u -> i to u.lessons.orEmpty() }
                ?: return UnavailableObmeVexData
            // The final project gets the index just past the last unit. With 3 units, at indices 0
            // to 2, it becomes unit 3.
            val unitToLessonPairs = unitsSplit.plus(
                currentCourse.courseContent?.units?.size.orZero() to listOf(finalProjectLesson)
            )
            var nextLessonData: ObmeVexData = UnavailableObmeVexData
            // The scan does not stop at a match, so a video id found in several units takes the
            // last one, which can be the final project.
            unitToLessonPairs.forEach { (unitIndex, unitLessons) ->
                unitLessons.find { nextVideoId == it.videoItem?.id }.let { currentUnitLesson ->
                    if (currentUnitLesson != null) {
                        nextLessonData = NextLessonObmeVexData(
                            isBasicCourse = CommonUtils.orFalse(currentCourse.isBasic),
                            courseTitle = currentCourse.title.orEmpty(),
                            lessonDurationSeconds = currentUnitLesson.videoItem?.duration.orZero(),
                            lessonTitle = currentUnitLesson.title.orEmpty(),
                            lessonThumbUrl = currentUnitLesson.videoItem?.thumbnailUrl.orEmpty(),
                            unitIndex = unitIndex.orZero(),
                            courseId = currentCourse.id,
                            lessonId = currentUnitLesson.id,
                            categoryId = currentCourse.mainCategory,
                            courseType = CourseLabelHolder.labelFunction(
                                CommonUtils.orFalse(currentCourse.isBasic),
                                CommonUtils.orFalse(currentCourse.isSpecialization),
                                CommonUtils.orFalse(currentCourse.isGuidedProject)
                            ),
                            isNavigationChanged = CourseUnitFinder.isNavigationChanged(navigationParams),
                            isFinalProjectVideo = CourseUnitFinder.isFinalProjectVideo(navigationParams)
                        )
                    }
                }
            }
            return nextLessonData
        }
    }
}
