/*
 * Maps each CarouselType to a fixed lowercase snake_case string key.
 */
package app.sections

import discover2.CarouselType

object CarouselTypeNames {
    fun toKey(type: CarouselType): String {
        // The when is an expression with no else, so a new CarouselType entry fails compilation
        // until it gets a key here.
        return when (type) {
            CarouselType.BLOG -> "blog"
            // The key keeps the double-r spelling.
            CarouselType.CARROUSEL -> "carrousel"
            CarouselType.RECENT_COURSES -> "recent_courses"
            CarouselType.POPULAR_COURSES_BY_LANGUAGE -> "popular_courses_by_language"
            CarouselType.RECENT_COURSES_BY_CATEGORY_AND_LANGUAGE -> "recent_courses_by_category_and_language"
            CarouselType.NEW_IN_PLUS_V2 -> "new_in_plus_v2"
            CarouselType.PROJECTS -> "projects"
            CarouselType.FEATURED_PROJECTS -> "featured_projects"
            CarouselType.UNKNOWN -> "unknown"
        }
    }
}
