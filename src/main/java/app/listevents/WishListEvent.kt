package app.listevents

/** The add-to-wishlist dialog's events: a course was added to or removed from a list. */
typealias WishListEvent = CourseEvent
