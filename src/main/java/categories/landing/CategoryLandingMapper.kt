package categories.landing

import app.content3.Carousel
import app.content3.UnknownCarousel
import app.course.mapper2.CourseMappers
import app.course.mapper2.FutureTimestampMapperHolder
import app.featured.FeaturedProjectCarousel
import app.home.carousel2.CoursesCarousel
import app.learning.CategoryObject
import app.learning.CategoryResponse
import blog.BlogPostsCarousel
import catalog.CategoryLanding

/**
 * Maps the category discover response to the landing: the header from dataHeader, and one carousel
 * per block, keyed by the block's type (blog posts, projects, else courses).
 */
fun FutureTimestampMapperHolder.map(response: CategoryResponse): CategoryLanding =
    CategoryLanding(response.data.map { block -> carouselOf(block) }, CourseMappers.imageMapper(response.dataHeader))

private fun FutureTimestampMapperHolder.carouselOf(block: CategoryObject): Carousel {
    val id = block.blockKey ?: block.type ?: return UnknownCarousel()
    val items = block.data.orEmpty()
    return when (block.type) {
        "blog" -> BlogPostsCarousel(id, block.localizedTitle, items.map(CourseMappers.categoryMapper))
        "projects", "featured_projects" -> FeaturedProjectCarousel(id, block.localizedTitle, items.map(CourseMappers.projectMapper))
        "unknown" -> UnknownCarousel(id)
        else -> CoursesCarousel(id, block.localizedTitle, courses = items.map { CourseMappers.courseMapper(it, futureTimestampOrNullMapper) })
    }
}
