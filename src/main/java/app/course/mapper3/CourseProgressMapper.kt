/*
 * Builds a CourseProgress for courseId from a course-progress query response, reading only the
 * first course edge. The lesson and final-project videos of that course, and of each of its nested
 * courses, become VideoItems keyed by lesson or project id. These are merged into one map, with
 * the nested courses merged last so they overwrite equal keys. Unit and task completion flags come
 * from the nested courses when isBasic is true, and from the top-level units otherwise.
 */
package app.course.mapper3

import com.apollographql.apollo3.api.ApolloResponse
import app.course.mapping.orFalse
import app.course.mapping2.videoItemProgressMapper
import app.courses4.GetCourseProgressQuery
import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.courses_core.domain.entities.VideoItem

class CourseProgressMapper(private val courseId: Int): (ApolloResponse<*>) -> CourseProgress {

    override fun invoke(response: ApolloResponse<*>): CourseProgress {
        // A response with errors throws before any data is read, with the first error as the
        // message, even if partial data came back.
        if(response.hasErrors()) throw RuntimeException("${response.errors?.firstOrNull()}")

        // If data is null, every map stays empty.
        val data = response.data as GetCourseProgressQuery.Data?

        val units = data?.courses?.edges?.firstOrNull()?.node?.courseUnits
        val finalProject = data?.courses?.edges?.firstOrNull()?.node?.finalProject

        // Keys are lesson ids parsed from strings, and a missing id becomes 0, so several such
        // lessons overwrite each other. For example, lesson id "12" with no videoDataProgress
        // gives key 12 and a VideoItem with id 0 and duration 0.
        val cycle= mutableMapOf<Int, VideoItem>().apply {
            units?.forEach { unit ->
                unit.courseLessons?.forEach { lesson ->
                    val id = lesson.id?.toInt() ?: 0
                    put(id, VideoItem(
                        id = lesson.videoItem?.videoDataProgress?.id?.toInt() ?: 0,
                        duration = lesson.videoItem?.videoDataProgress?.duration ?: 0,
                        videoItemProgress = videoItemProgressMapper(lesson.videoItem?.videoDataProgress?.id?.toInt(), lesson.videoItem?.videoDataProgress?.videoItemUserProgression?.videoProgress)
                    ))
                }
            }
        }
        // Only a present finalProject is stored. One whose ids are missing goes under key
        // 0 with id and duration 0.
        finalProject?.let {
            val id = it?.id?.toInt() ?: 0
            cycle.put(id, VideoItem(
                id = it?.videoItem?.videoDataProgress?.id?.toInt() ?: 0,
                duration = it?.videoItem?.videoDataProgress?.duration ?: 0,
                videoItemProgress = videoItemProgressMapper(it?.videoItem?.videoDataProgress?.id?.toInt(), it?.videoItem?.videoDataProgress?.videoItemUserProgression?.videoProgress)
            ))
        }
        // all only holds the top-level map; its progressMap is copied into combined below.
        val all = CourseProgress(courseId, cycle)

        val combined = hashMapOf<Int, VideoItem?>()

        val courses = data?.courses?.edges?.firstOrNull()?.node?.courses

        val completionMapItems = hashMapOf<String, Boolean>()

        // A unit whose id is missing is stored under the empty string, so only the last such
        // unit's flag survives.
        val isBasic = orFalse(data?.courses?.edges?.firstOrNull()?.node?.isBasic)
        if(isBasic){
            val detailBasic = data?.courses?.edges?.firstOrNull()?.node?.courses
            detailBasic?.forEach forEach1@{nodesBasic ->
                nodesBasic.courseUnits?.forEach forEach2@{
                    completionMapItems[it.id.orEmpty()] = orFalse(it.completedByUser)
                }
            }
        }else{
            data?.courses?.edges?.firstOrNull()?.node?.courseUnits?.forEach forEach@{
                completionMapItems[it.id.orEmpty()] = orFalse(it.completedByUser)
            }
        }
        val projectMapItems = hashMapOf<String, Boolean>()
        // This reads the same isBasic field as above, so tasks come from the same source as units.
        val isMinxedCourseId = orFalse(data?.courses?.edges?.firstOrNull()?.node?.isBasic)
        if(isMinxedCourseId){
            val detailBasic = data?.courses?.edges?.firstOrNull()?.node?.courses
            detailBasic?.forEach forEach1@{nodesBasic ->
                nodesBasic.courseUnits?.forEach forEach2@{node ->
                    node.courseTasks?.forEach forEach3@{
                        projectMapItems[it.id.orEmpty()] = orFalse(it.completedByUser)
                    }
                }
            }
        }else{
            data?.courses?.edges?.firstOrNull()?.node?.courseUnits?.forEach forEach@{
                it.courseTasks?.forEach forEach3@{
                    projectMapItems[it.id.orEmpty()] = orFalse(it.completedByUser)
                }
            }
        }
        // Uses the same keying as the top-level map, built for each nested course and wrapped in a
        // CourseProgress with the outer courseId.
        val cyclesList = courses?.map {
            val items = mutableMapOf<Int, VideoItem>().apply {
                it.courseUnits?.forEach { unit ->
                    unit.courseLessons?.forEach { lesson ->
                        val id = lesson.id?.toInt() ?: 0
                        put(id, VideoItem(
                            id = lesson.videoItem?.videoDataProgress?.id?.toInt() ?: 0,
                            duration = lesson.videoItem?.videoDataProgress?.duration ?: 0,
                            videoItemProgress = videoItemProgressMapper(lesson.videoItem?.videoDataProgress?.id?.toInt(), lesson.videoItem?.videoDataProgress?.videoItemUserProgression?.videoProgress)
                        ))
                    }
                }

                it.finalProject?.let {tIt ->
                    val id = tIt?.id?.toInt() ?: 0
                    put(id, VideoItem(
                        id = tIt?.videoItem?.videoDataProgress?.id?.toInt() ?: 0,
                        duration = tIt?.videoItem?.videoDataProgress?.duration ?: 0,
                        videoItemProgress = videoItemProgressMapper(tIt?.videoItem?.videoDataProgress?.id?.toInt(), tIt?.videoItem?.videoDataProgress?.videoItemUserProgression?.videoProgress)
                    ))
                }
            }
            CourseProgress(
                courseId,
                items
            )
        }.orEmpty()

        // Order matters: the top-level entries go in first, and each nested course's putAll
        // overwrites any equal key. A lesson present in both places therefore ends up with the
        // nested course's VideoItem.
        combined.putAll(all.progressMap.orEmpty())
        cyclesList.forEach {
            combined.putAll(it.progressMap.orEmpty())
        }

        // The result carries the merged video map plus both completion maps, which are empty when
        // data is null.
        return CourseProgress(
            courseId,
            combined,
            completionMapItems,
            projectMapItems
        )
    }

}
