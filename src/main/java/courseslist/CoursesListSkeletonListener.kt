package courseslist

interface CoursesListSkeletonListener {

    /**
     * A placeholder row came into view while the list's courses are still loading.
     */
    fun onSkeletonShown()

}
