/*
 * Maps fragments of a course landing, the AdditionalInfoCourse and CourseChild types, into domain
 * entities: software, areas, final projects, prices, course units with their lessons, and reviews.
 * Most mappers come in parallel pairs, one per fragment type, that copy the same fields. Each
 * unit-list mapper calls the lesson mapper of its own fragment type through the fields below.
 * Lessons and final projects pass their video fragment to VideoItemMapper. Single-item mappers
 * accept null and return an entity with null fields, while the unit-list mappers return null for a
 * null list.
 */
package app.course.mapping2

import app.course2.AdditionalInfoCourse
import app.course2.CourseChild
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Area
import org.dalririx.courses_core.domain.entities.CourseUnit
import org.dalririx.courses_core.domain.entities.FinalProject
import org.dalririx.courses_core.domain.entities.Lesson
import org.dalririx.courses_core.domain.entities.Price
import org.dalririx.courses_core.domain.entities.Review
import org.dalririx.courses_core.domain.entities.Software
import org.dalririx.courses_core.domain.entities.User

object CourseMappers {

    /** The landing's basic course fragment as a Course, as CourseDetailMappers maps it. */
    fun basicCourseMapper(basicCourse: app.course2.BasicCourse?): org.dalririx.courses_core.domain.entities.Course =
        CourseDetailMappers.invoke(basicCourse)

    /**
     * Shared handles to the nested mapper objects. CourseUnitsListMapper and CourseUnitsMapper
     * reach their lesson mappers through lessonMapper and lessonDtoMapper.
     */
    val reviewMapper = ReviewMapper
    val softwareMapper = SoftwareMapper
    val areaMapper = AreaMapper
    val finalProjectDtoMapper = FinalProjectDtoMapper
    val priceDtoMapper = PriceDtoMapper
    val priceMapper = PriceMapper
    val altPriceDtoMapper = AltPriceDtoMapper
    val altPriceMapper = AlternatePriceMapper
    val finalProjectMapper = FinalProjectMapper
    val courseUnitsListMapper = CourseUnitsListMapper
    val courseUnitsMapper = CourseUnitsMapper
    val lessonMapper = LessonMapper
    val lessonDtoMapper = LessonDtoMapper

    /** A related course of the landing, from its child-course fragment. */
    val relatedCourseMapper = CourseDtoMapper.instance

    /**
     * Keeps the software's name and only the 100x100 icon variant. A null software or a null icon
     * leaves the image null.
     */
    object SoftwareMapper : Function1<AdditionalInfoCourse.Software2?, Software> {

        override fun invoke(software: AdditionalInfoCourse.Software2?): Software {
            return Software(
                name = software?.name,
                image100x100 = software?.icon?.s100x100
            )
        }
    }

    object AreaMapper : Function1<AdditionalInfoCourse.Area2?, Area> {

        override fun invoke(area: AdditionalInfoCourse.Area2?): Area {
            // Only the id is kept, so a null area or a null id gives an Area with a null id.
            return Area(id = area?.id?.toInt())
        }
    }

    object FinalProjectDtoMapper : Function1<AdditionalInfoCourse.FinalProject2?, FinalProject> {

        override fun invoke(project: AdditionalInfoCourse.FinalProject2?): FinalProject {
            // The video comes from the project's basicVideoItemFragment. When the project or its
            // video item is missing, VideoItemMapper receives null.
            return FinalProject(
                title = project?.title,
                body = project?.body,
                item = VideoItemMapper.toVideoItem(project?.videoItem?.basicVideoItemFragment)
            )
        }
    }

    /**
     * The four Price mappers (real, base and the two ForUsa tiers) copy the same five fields and
     * differ only in the input type they accept.
     */
    object PriceDtoMapper : Function1<AdditionalInfoCourse.RealTier?, Price> {

        override fun invoke(tier: AdditionalInfoCourse.RealTier?): Price {
            return Price(
                tierStem = tier?.tierStem,
                tierName = tier?.tierName,
                countryCode = tier?.countryCode,
                currencyCode = tier?.currencyCode,
                retailPrice = tier?.retailPrice,
            )
        }
    }

    object PriceMapper : Function1<AdditionalInfoCourse.BaseTier?, Price> {

        override fun invoke(base: AdditionalInfoCourse.BaseTier?): Price {
            return Price(
                tierStem = base?.tierStem,
                tierName = base?.tierName,
                countryCode = base?.countryCode,
                currencyCode = base?.currencyCode,
                retailPrice = base?.retailPrice,
            )
        }
    }

    object AltPriceDtoMapper : Function1<AdditionalInfoCourse.RealTierForUsa?, Price> {

        override fun invoke(tier: AdditionalInfoCourse.RealTierForUsa?): Price {
            return Price(
                tierStem = tier?.tierStem,
                tierName = tier?.tierName,
                countryCode = tier?.countryCode,
                currencyCode = tier?.currencyCode,
                retailPrice = tier?.retailPrice,
            )
        }
    }

    object AlternatePriceMapper : Function1<AdditionalInfoCourse.BaseTierForUsa?, Price> {

        override fun invoke(base: AdditionalInfoCourse.BaseTierForUsa?): Price {
            return Price(
                tierStem = base?.tierStem,
                tierName = base?.tierName,
                countryCode = base?.countryCode,
                currencyCode = base?.currencyCode,
                retailPrice = base?.retailPrice,
            )
        }
    }

    /**
     * Same mapping as FinalProjectDtoMapper, but for the CourseChild fragment.
     */
    object FinalProjectMapper : Function1<CourseChild.FinalProject2?, FinalProject> {

        override fun invoke(project: CourseChild.FinalProject2?): FinalProject {
            return FinalProject(
                title = project?.title,
                body = project?.body,
                item = VideoItemMapper.toVideoItem(project?.videoItem?.basicVideoItemFragment)
            )
        }
    }

    object CourseUnitsListMapper : Function1<List<AdditionalInfoCourse.CourseUnit2>?, List<CourseUnit>?> {

        override fun invoke(list: List<AdditionalInfoCourse.CourseUnit2>?): List<CourseUnit>? {
            // A null list gives null, not an empty list. The three bare null arguments pass null
            // for those CourseUnit parameters. Null lesson entries are dropped first because
            // LessonMapper accepts only a non-null lesson.
            return list?.map { unit ->
                CourseUnit(
                    id = unit.id?.toInt().unboxOrZero(),
                    title = unit.title,
                    body = unit.body,
                    null,
                    lessons = unit.courseLessons?.filterNotNull()?.map { chapter -> lessonMapper.invoke(chapter) },
                    null,
                    null
                )
            }
        }
    }

    object CourseUnitsMapper : Function1<List<CourseChild.CourseUnit2>?, List<CourseUnit>?> {

        override fun invoke(list: List<CourseChild.CourseUnit2>?): List<CourseUnit>? {
            // Unlike CourseUnitsListMapper, this maps lessons without filtering nulls. The call
            // compiles only because LessonDtoMapper's non-null input type makes the entries
            // non-null.
            return list?.map { unit ->
                CourseUnit(
                    id = unit.id?.toInt().unboxOrZero(),
                    title = unit.title,
                    body = unit.body,
                    null,
                    lessons = unit.courseLessons?.map { chapter -> lessonDtoMapper.invoke(chapter) },
                    null,
                    null
                )
            }
        }
    }

    object LessonMapper : Function1<AdditionalInfoCourse.CourseLesson, Lesson> {

        /**
         * The lesson id goes through toInt and then unboxOrZero, and title and body are copied as
         * they are. The video comes from the lesson's basicVideoItemFragment and is passed as null
         * when the video item is missing.
         */
        override fun invoke(chapter: AdditionalInfoCourse.CourseLesson): Lesson {
            return Lesson(
                id = chapter.id?.toInt().unboxOrZero(),
                title = chapter.title,
                body = chapter.body,
                item = VideoItemMapper.toVideoItem(chapter.videoItem?.basicVideoItemFragment)
            )
        }
    }

    object LessonDtoMapper : Function1<CourseChild.CourseLesson, Lesson> {

        override fun invoke(chapter: CourseChild.CourseLesson): Lesson {
            // Same mapping as LessonMapper, for the CourseChild lesson type.
            return Lesson(
                id = chapter.id?.toInt().unboxOrZero(),
                title = chapter.title,
                body = chapter.body,
                item = VideoItemMapper.toVideoItem(chapter.videoItem?.basicVideoItemFragment)
            )
        }
    }

    /**
     * A null review still yields a Review and a User, both with every field null. An empty avatar
     * list also leaves the avatar null.
     */
    object ReviewMapper : Function1<AdditionalInfoCourse.Review2?, Review> {

        override fun invoke(item: AdditionalInfoCourse.Review2?): Review {
            // The first avatar URL is used when present; otherwise it stays null.
            return Review(
                comment = item?.body,
                commentDate = item?.createdAt,
                user = User(
                    avatarUrl = item?.user?.avatarImgproxyUrl?.let { it.firstOrNull() },
                    name = item?.user?.fullNameOrPermalink,
                    id = item?.user?.id
                ),
                upVotesCount = item?.voteUp
            )
        }
    }
}
