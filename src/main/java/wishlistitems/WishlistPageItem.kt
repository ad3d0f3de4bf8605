package wishlistitems

/** A list of the add-to-wishlist dialog: the list row, flagged when it already holds the course. */
typealias WishlistPageItem = courseslist.CoursesListRow
