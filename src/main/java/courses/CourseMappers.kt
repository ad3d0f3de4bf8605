/*
 * Converts GraphQL project query results into the app's Project, Comment, ContentItem, User2,
 * Course and Price models. Each mapper is a singleton function object, so it can be called like a
 * function or passed wherever its function type is expected. CourseMapper is the entry point for a
 * project: it reads the first node's projectContent and hands nested parts to the other mappers
 * through the aliases declared at the top of CourseMappers. Every mapper takes nullable input and
 * reaches into it through safe calls, so missing parts yield null, empty or default fields.
 */
package courses

import app.comment.GetProjectCommentsQuery
import app.comment.GetProjectQuery
import app.data.adapter2.ProjectContent
import app.util.unboxOrZero
import comments.model.Comment
import comments.model.ContentItem
import comments.model.Project
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Price
import org.dalririx.courses_core.domain.entities.Teacher
import user.User2

internal object CourseMappers {

    /**
     * Aliases through which the mappers call one another: CourseMapper uses lessonMapper,
     * courseDetailMapper, categoryListMapper and sectionListMapper, CourseDetailMapper uses
     * coursePriceMapper and priceMapper, and SectionListMapper uses specialUnitMapper.
     */
    internal val courseMapper = CourseMapper
    internal val courseDetailMapper = CourseDetailMapper
    internal val coursePriceMapper = CoursePriceMapper
    internal val priceMapper = PriceMapper
    internal val lessonMapper = ModuleUnitMapper
    internal val sectionListMapper = SectionListMapper
    internal val teacherMapper = UnitMapper
    internal val specialUnitMapper = SpecialUnitMapper
    internal val categoryListMapper = CategoryListMapper

    object PriceMapper : (ProjectContent.BaseTier?) -> Price {

        /**
         * Copies the five tier fields in order; a null tier gives a Price with every field null.
         */
        override fun invoke(baseTier: ProjectContent.BaseTier?): Price {
            return Price(
                baseTier?.tierStem,
                baseTier?.tierName,
                baseTier?.countryCode,
                baseTier?.currencyCode,
                baseTier?.retailPrice
            )
        }
    }

    object UnitMapper : (GetProjectCommentsQuery.User2?) -> User2 {

        /**
         * Keeps only the first avatar URL and fills both fullNameOrPermalink and permalink from
         * permalink; a null user gives a User2 whose passed fields are all null.
         */
        override fun invoke(user: GetProjectCommentsQuery.User2?): User2 {
            return User2(
                id = user?.id,
                avatarImgproxyUrl = user?.avatarImgproxyUrl?.firstOrNull(),
                email = user?.email,
                fullNameOrPermalink = user?.permalink,
                permalink = user?.permalink,
                proPlus = user?.proPlus,
                isTeacher = user?.isTeacher
            )
        }
    }

    object CourseMapper : (GetProjectQuery.Projects?) -> Project {

        override fun invoke(project: GetProjectQuery.Projects?): Project {
            // Only the first element of project.nodes is read and later nodes are ignored. With no
            // nodes, every field is null except the cover (empty string), the two literal false
            // flags, and the nested user, course and lists, which the called mappers still build
            // from null. Arguments are positional, so their order must match Project's
            // constructor.
            return Project(
                project?.nodes?.firstOrNull()?.projectContent?.id,
                project?.nodes?.firstOrNull()?.projectContent?.name,
                project?.nodes?.firstOrNull()?.projectContent?.url,
                project?.nodes?.firstOrNull()?.projectContent?.isPublic,
                project?.nodes?.firstOrNull()?.projectContent?.sharedVisibility,
                project?.nodes?.firstOrNull()?.projectContent?.featured,
                project?.nodes?.firstOrNull()?.projectContent?.cover?.imgproxyUrl?.firstOrNull()
                    ?: "",
                project?.nodes?.firstOrNull()?.projectContent?.createdAt,
                project?.nodes?.firstOrNull()?.projectContent?.madeAt,
                lessonMapper(project?.nodes?.firstOrNull()?.projectContent?.user),
                courseDetailMapper(project?.nodes?.firstOrNull()?.projectContent?.course),
                project?.nodes?.firstOrNull()?.projectContent?.votesCount,
                project?.nodes?.firstOrNull()?.projectContent?.votedByUser,
                project?.nodes?.firstOrNull()?.projectContent?.publishedCommentsCount,
                categoryListMapper(project?.nodes?.firstOrNull()?.projectContent?.contentItems),
                sectionListMapper(project?.nodes?.firstOrNull()?.projectContent?.latestComments),
                false,
                false,
                project?.nodes?.firstOrNull()?.projectContent?.course?.id,
                project?.nodes?.firstOrNull()?.projectContent?.course?.mainCategory?.id,
                project?.nodes?.firstOrNull()?.projectContent?.course?.areas?.firstOrNull()?.id,
            )
        }
    }

    /**
     * Both invoke overloads take a List and would clash on the JVM after erasure, hence the
     * separate JvmName; the nullable-items overload drops nulls first, so [a, null, b] maps to two
     * comments.
     */
    object SectionListMapper : (List<ProjectContent.LatestComment>?) -> List<Comment> {

        /** The same comments from a list whose items may be missing; missing items are skipped. */
        @JvmName("invokeWithMissingItems")
        operator fun invoke(unit: List<ProjectContent.LatestComment?>?): List<Comment> = invoke(unit?.filterNotNull())

        override fun invoke(unit: List<ProjectContent.LatestComment>?): List<Comment> {
            // A null list gives an empty list. votedByUser is compared with true, so a missing
            // value becomes false, and each author goes through specialUnitMapper.
            return unit?.map { lesson ->
                Comment(
                    id = lesson.id,
                    body = lesson.body,
                    bodyMd = lesson.bodyMd,
                    language = lesson.language,
                    user = specialUnitMapper(lesson.user),
                    createdAt = lesson.createdAt,
                    votedByUser = lesson.votedByUser == true
                )
            } ?: emptyList()
        }
    }

    /**
     * Same rule as UnitMapper but from ProjectContent.TeacherUser: first avatar URL only,
     * permalink copied into both name fields, null input gives null fields.
     */
    object SpecialUnitMapper : (ProjectContent.TeacherUser?) -> User2{
        override fun invoke(user: ProjectContent.TeacherUser?): User2 {
            return User2(
                id = user?.id,
                avatarImgproxyUrl = user?.avatarImgproxyUrl?.firstOrNull(),
                email = user?.email,
                fullNameOrPermalink = user?.permalink,
                permalink = user?.permalink,
                proPlus = user?.proPlus,
                isTeacher = user?.isTeacher,
            )

        }

    }

    object ModuleUnitMapper : (ProjectContent.User2?) -> User2 {

        override fun invoke(site: ProjectContent.User2?): User2 {
            // Unlike the other user mappers, this one sets isFollowing, defaulting to false when
            // missing, and passes neither proPlus nor isTeacher, so User2's own defaults for those
            // apply.
            return User2(
                id = site?.id,
                avatarImgproxyUrl = site?.avatarImgproxyUrl?.firstOrNull(),
                email = site?.email,
                fullNameOrPermalink = site?.permalink,
                permalink = site?.permalink,
                isFollowing = site?.isFollowing ?: false
            )
        }
    }

    object CoursePriceMapper : (ProjectContent.RealTier?) -> Price {

        /**
         * Same field-by-field copy as PriceMapper, but from the RealTier shape; null input gives
         * an all-null Price.
         */
        override fun invoke(realTier: ProjectContent.RealTier?): Price {
            return Price(
                realTier?.tierStem,
                realTier?.tierName,
                realTier?.countryCode,
                realTier?.currencyCode,
                realTier?.retailPrice
            )
        }
    }

    object CourseDetailMapper : (ProjectContent.Course2?) -> Course {

        override fun invoke(course: ProjectContent.Course2?): Course {
            // The id goes through toInt and then unboxOrZero. The teacher is always a new Teacher
            // object, holding null when the course or its teacher is missing, and only the first
            // cover URL becomes thumbnailUrl. realTier and baseTier use different mappers that
            // follow the same copying rule.
            return Course(
                id = course?.id?.toInt().unboxOrZero(),
                title = course?.title,
                isTopSales = course?.isTopSales,
                votesUpCount = course?.votesUpCount,
                votesUpRate = course?.votesUpRate,
                purchasesCount = course?.purchasesCount,
                realTier = coursePriceMapper(course?.realTier),
                baseTier = priceMapper(course?.baseTier),
                highlighted = course?.highlighted,
                thumbnailUrl = course?.cover?.imgproxyUrl?.firstOrNull(),
                isBasic = course?.isBasic,
                coverColor = course?.coverColor,
                teacher = Teacher(course?.teacher?.fullNameOrPermalink),
                aasmState = course?.aasmState,
                overallVideoDuration = course?.overallVideoDuration,
                userAccess = course?.userAccess,
                startsAt = course?.startsAt

                )
        }
    }

    /**
     * As in SectionListMapper, the overload taking nullable items filters them out before
     * delegating, so [x, null] maps to one ContentItem.
     */
    object CategoryListMapper : (List<ProjectContent.ContentItem>?) -> List<ContentItem> {

        /** The same rows from a list whose items may be missing; missing items are skipped. */
        @JvmName("invokeWithMissingItems")
        operator fun invoke(unit: List<ProjectContent.ContentItem?>?): List<ContentItem> = invoke(unit?.filterNotNull())

        override fun invoke(unit: List<ProjectContent.ContentItem>?): List<ContentItem> {
            // A null list gives an empty list. Missing image width, height and main colour get
            // fixed defaults, so those three are never null in the output. For example, an item
            // with width 640 and no height comes out as 640 by 1000. Every other field is copied
            // as is.
            return unit?.map { lesson ->
                ContentItem(
                    id = lesson.id?.toInt(),
                    itemType = lesson.itemType,
                    url = lesson.url,
                    humanizedItemType = lesson.humanizedItemType,
                    embedType = lesson.embedType,
                    embedThumbnailUrlHq = lesson.embedThumbnailUrlHq,
                    htmlContent = lesson.htmlContent,
                    caption = lesson.caption,
                    s3ImageWidth = lesson.s3ImageWidth ?: 1000,
                    s3ImageHeight = lesson.s3ImageHeight ?: 1000,
                    s3ImageMainColor = lesson.s3ImageMainColor ?: "#EEEEEE",
                )
            } ?: emptyList()
        }
    }
}
