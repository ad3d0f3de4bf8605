package courses.list.items

/** Builds a course grid's rows: the rows shown so far followed by those of the new page. */
interface CourseGridItemsBuilder {

    operator fun invoke(current: List<*>, page: Any?): List<Any?>

    object Default : CourseGridItemsBuilder {
        override fun invoke(current: List<*>, page: Any?): List<Any?> = current + (page as? List<*>).orEmpty()
    }
}
