/*
 * Converts category data objects into domain and UI models: courses, featured projects, blog
 * posts, users and category headers. Each mapper is a function-typed property on a singleton, so
 * callers can pass it around as a value. projectMapper delegates its user field to userMapper.
 * Only courseMapper needs a second argument, a caller-supplied FutureTimestampOrNullMapper, which
 * converts the plus-access end time.
 */
package app.course.mapper2

import app.categories.CategoriesHeader
import app.featured.FeaturedProject
import app.learning.CategoryDataObject
import app.learning.CategoryUser
import app.learning.DataHeaderObject
import app.util.unboxOrZero
import blog.BlogPost
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher
import org.dalririx.courses_core.domain.entities.User
import time.FutureTimestampOrNullMapper
import java.util.UUID

object CourseMappers {

    /**
     * Renames several fields on the way: baseTier becomes tierInApp, isNew becomes isHighlighted
     * and coverColor becomes colorPlaceHolder. The Teacher gets only a name or permalink, which is
     * null when the data has no teacher.
     */
    val courseMapper: (CategoryDataObject, FutureTimestampOrNullMapper) -> Course = { data, inTimeTimestampMapper ->
        Course(
            id = data.id.unboxOrZero,
            title = data.title,
            isTopSales = data.isTopSales,
            loggedHomeCoverUrl = data.loggedHomeCoverUrl,
            votesUpCount = data.votesUpCount,
            purchasesCount = data.purchasesCount,
            votesUpRate = data.votesUpRate,
            realTier = data.realTier,
            tierInApp = data.baseTier,
            isHighlighted = data.isNew,
            cover = data.coverUrl,
            isBasic = data.basic,
            colorPlaceHolder = data.coverColor,
            teacher = Teacher(
                fullNameOrPermalink = data.teacher?.fullNameOrPermalink
            ),
            overallVideoDuration = data.overallVideoDuration,
            aasmState = data.aasmState,
            startsAt = data.startsAt,
            openForPlusUntil = inTimeTimestampMapper(data.openForPlusV2Until)
        )
    }

    /**
     * Missing cover and name become empty strings, so the project's text fields are never null.
     */
    val projectMapper: (CategoryDataObject) -> FeaturedProject = { data ->
        FeaturedProject(
            id = data.id.toString(),
            coverUrl = data.coverUrl ?: "",
            name = data.name ?: "",
            user = userMapper(data.user)
        )
    }

    /**
     * A missing mainCategoryId yields null categories rather than an empty list; otherwise the
     * list holds that one id.
     */
    val categoryMapper: (CategoryDataObject) -> BlogPost = { data ->
        // Every mapped post gets a fresh random id.
        BlogPost(
            id = UUID.randomUUID().toString(),
            body = data.body,
            categories = data.mainCategoryId?.let { listOf(it) },
            courses = data.courseIds,
            cover = data.cover,
            link = data.link,
            thumbnail = data.thumbnail,
            title = data.title,
        )
    }

    /**
     * Accepts a null user and still returns a User, with empty avatar and name.
     */
    val userMapper: (CategoryUser?) -> User = { data ->
        User(
            avatarUrl = data?.s3Avatar ?: "",
            fullNameOrPermalink = data?.fullNameOrPermalink ?: "",
            id = data?.id.toString(),
        )
    }

    /**
     * Every field is read through a safe call, so a null header yields a CategoriesHeader with all
     * fields null; the video and content come from the nested learningPath.
     */
    val imageMapper: (DataHeaderObject?) -> CategoriesHeader = { data ->
        CategoriesHeader(
            id = data?.id,
            name = data?.name,
            coverAuthorFullName = data?.coverAuthorFullName,
            coverAuthorPermalink = data?.coverAuthorPermalink,
            videoCoverUrl = data?.learningPath?.video,
            content = data?.learningPath?.description,
            learningPathId = data?.learningPath?.cover,
        )
    }
}
