/*
 * Converts a course search response into a page of Course entities plus paging flags. Teachers
 * from the included list are indexed by id first. Each course then looks up its teacher through
 * its relationship id. Covers are resolved at medium size, and Plus-access end times go through
 * FutureTimestampOrNullMapper.
 */
package app.course.mapping2

import app.course.mapping.orFalse
import app.content3.PageInfo
import app.course.api.SearchCoursesResponse
import app.epoch.EpochTime
import time.FutureTimestampOrNullMapper
import app.url.ImageUrlResolver
import app.util.unboxOrZero
import app.util3.RelativeDateFormatter
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import org.dalririx.courses_core.domain.entities.Teacher
import java.time.ZonedDateTime

class CoursesPaginatedResponseMapper(
    private val imageParser: ImageUrlResolver,
    private val futureTimestampOrNullMapper: FutureTimestampOrNullMapper,
    dateUtils: RelativeDateFormatter
) {

    /** ApolloCourseRepository maps its search responses with a call on the mapper. */
    operator fun invoke(response: SearchCoursesResponse): CoursesPaginatedResponse = map(response)

    fun map(response: SearchCoursesResponse): CoursesPaginatedResponse {
        // Null when included is null, and associate keeps the last teacher for a duplicate id.
        // Name "A" with last name "B" gives "A B", while an empty last name gives just "A".
        val teachers: Map<String?, Teacher>? =
            response.included?.associate { included ->
                included.id to Teacher(
                    // The last name is only appended when present
                    fullName = included.attributes?.name.orEmpty().let { name ->
                        val lastName = included.attributes?.lastName.orEmpty()
                        if (lastName.length > 0) "$name $lastName" else name
                    },
                    id = included.id.orEmpty()
                )
            }

        // Cursors are blank because paging goes by page number. Page 3 of last 5 has both previous
        // and next pages; page 5 of 5 has no next page.
        return CoursesPaginatedResponse(
            data = response.data?.map { courseDto ->
                val teacherId = courseDto?.relationships?.teacher?.data?.id
                // An unknown or null teacher id yields a Teacher holding only that id.
                val teacher = teachers?.get(teacherId) ?: Teacher(id = teacherId)

                // toIntOrNull keeps non-numeric ids from throwing. preview is true only when
                // isPurchaseable is explicitly false, not when it is null.
                Course(
                    id = courseDto?.id?.toIntOrNull().unboxOrZero(),
                    name = courseDto?.attributes?.title.orEmpty(),
                    coverUrl = imageParser.getImageUrl(
                        courseDto?.attributes?.cover?.original?.url.orEmpty(),
                        ImageUrlResolver.ImageSize.MEDIUM
                    ),
                    preview = courseDto?.attributes?.isPurchaseable == false,
                    cover_pattern = null,
                    shouldBeHiddenInDirectory = courseDto?.attributes?.isDirectoryHidden.orFalse(),
                    teacher = teacher,
                    teachers = listOf(teachers?.get(teacherId) ?: Teacher(id = teacherId)),
                    plusAccessUntil = courseDto?.attributes?.openForPlusUntil?.run {
                        // A string that ZonedDateTime.parse rejects throws out of map.
                        val timestamp = EpochTime.toTimestamp(ZonedDateTime.parse(this).toEpochSecond()).toInt()
                        futureTimestampOrNullMapper.map(timestamp)
                    },
                    is_new = courseDto?.attributes?.isNew,
                    isGuidedProject = courseDto?.attributes?.guidedProject,
                )
            }.orEmpty(),
            pageInfo = PageInfo(
                startCursor = "",
                endCursor = "",
                hasPreviousPage = response.meta?.page?.number.unboxOrZero() > 1,
                hasNextPage = response.meta?.page?.number.unboxOrZero() < response.meta?.page?.last.unboxOrZero(),
            )
        )
    }
}
