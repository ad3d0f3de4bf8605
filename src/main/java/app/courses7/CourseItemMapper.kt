/*
 * Turns domain Course entities into list rows for display. One flag for the whole list decides
 * whether each course becomes a plus-style row or a standard row. Missing text becomes an empty
 * string, missing counts and times become zero through unboxOrZero, and the rating is rounded up
 * to a whole number. The injected BadgeStyles supplies the badge that is added to standard rows of
 * courses open for plus.
 */
package app.courses7

import C0.PriceConverter
import app.course.item.CourseItemPlusRow
import app.course.item.CourseItemRow
import app.course.mapper.CourseUtils
import app.course.mapping.CommonUtils
import app.tag.Tag
import app.theme.badges.BadgeStyles
import app.util.unboxOrZero
import kotlin.math.ceil
import org.dalririx.courses_core.domain.entities.Course

class CourseItemMapper(private val tagGenerator: BadgeStyles) {

    companion object

    /**
     * The result is List<Any> because either row type may be produced, but within one call every
     * element has the same type, since isPlus is fixed for the call, and output order matches
     * input. Both branches take the ceiling of PriceConverter.rateValue, so a converted 4.2
     * becomes 5 while an exact 4.0 stays 4.
     */
    fun mapCourses(courses: List<Course>, isPlus: Boolean): List<Any> {
        return courses.map { course ->
            when (isPlus) {
                // Plus rows carry openForPlusUntil and plusPrice instead of tags, and plusPrice
                // falls back to 1 when the course has none. isSelected always starts false.
                true -> CourseItemPlusRow(
                        id = course.id,
                        image = course.cover.orEmpty(),
                        name = course.title.orEmpty(),
                        author = course.teacher?.fullNameOrPermalink.orEmpty(),
                        publishStatus = CourseUtils.toPublishStatus(course.aasmState),
                        studentsCount = course.purchasesCount.unboxOrZero(),
                        rateVotes = course.votesUpCount.unboxOrZero(),
                        rateValue = ceil(PriceConverter.rateValue(course.votesUpRate)).toInt(),
                        realTier = course.realTier,
                        tierInApp = course.tierInApp,
                        duration = course.overallVideoDuration.unboxOrZero(),
                        availableAt = course.startsAt.unboxOrZero(),
                        placeholderColor = course.colorPlaceHolder,
                        userHasAccess = CommonUtils.orFalse(course.userAccess),
                        openForPlusUntil = course.openForPlusUntil,
                        plusPrice = course.plusPrice ?: 1,
                        isSelected = false
                )
                // Standard rows leave out plus pricing and carry a tag list instead, with the id
                // passed as courseId.
                false -> CourseItemRow(
                        courseId = course.id,
                        image = course.cover.orEmpty(),
                        name = course.title.orEmpty(),
                        duration = course.overallVideoDuration.unboxOrZero(),
                        publishStatus = CourseUtils.toPublishStatus(course.aasmState),
                        author = course.teacher?.fullNameOrPermalink.orEmpty(),
                        studentsCount = course.purchasesCount.unboxOrZero(),
                        rateValue = ceil(PriceConverter.rateValue(course.votesUpRate)).toInt(),
                        rateVotes = course.votesUpCount.unboxOrZero(),
                        realTier = course.realTier,
                        tierInApp = course.tierInApp,
                        availableAt = course.startsAt.unboxOrZero(),
                        placeholderColor = course.colorPlaceHolder,
                        tags = ArrayList<Tag>().apply {
                            // The list holds at most one tag, the gradient badge, and stays empty
                            // when the course is not open for plus.
                            if (course.isOpenForPlus) add(tagGenerator.gradientBadge)
                        },
                        userHasAccess = CommonUtils.orFalse(course.userAccess),
                        isSelected = false
                )
            }
        }
    }
}
