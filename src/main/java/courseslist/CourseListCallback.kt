package courseslist

/** The add-to-wishlist dialog's action beside picking a list: a new list for the course. */
interface CourseListCallback {
    fun openCreateListDialog()
}
