package comments

/** The course player's community tab, told which course it shows each time the course loads. */
interface CommentsFragmentListener {

    /**
     * Course [courseId] of category [categoryId] loaded; [isPurchased] whether its community is open
     * to the user, and [pageNumber] the page of topics to show.
     */
    fun onLessonChanged(courseId: Int, categoryId: Int, isPurchased: Boolean, pageNumber: Int)
}
