package listing

/** What a courses listing page shows, as the tracking value [type]. */
enum class CoursesListingType(val type: String) {
    CATEGORIES("categories"),
    EMPTY("empty")
}
