package wishlist

import org.dalririx.courses_core.domain.entities.Course

/** One of the user's course lists (a wishlist), with the courses saved in it. */
data class WishList(
    val courses: List<Course>,
)
