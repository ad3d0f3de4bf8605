package discover2

/** The carousels of the Discover feed; CarouselTypeNames gives each its section key. */
enum class CarouselType {
    BLOG,
    CARROUSEL,
    RECENT_COURSES,
    POPULAR_COURSES_BY_LANGUAGE,
    RECENT_COURSES_BY_CATEGORY_AND_LANGUAGE,
    NEW_IN_PLUS_V2,
    PROJECTS,
    FEATURED_PROJECTS,
    UNKNOWN;

    companion object {
        /** The names the carousels builder fetches them by. */
        val CAROUSEL_NEW_IN_PLUS = NEW_IN_PLUS_V2
        val CAROUSEL_POPULAR_COURSES_BY_LANGUAGE = POPULAR_COURSES_BY_LANGUAGE
        val CAROUSEL_RECENT_COURSES_BY_CATEGORY_AND_LANGUAGE = RECENT_COURSES_BY_CATEGORY_AND_LANGUAGE
    }
}
