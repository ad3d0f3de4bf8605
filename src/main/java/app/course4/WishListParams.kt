package app.course4

/**
 * Every field defaults to null, so any subset may be given.
 */
data class WishListParams(
    val courseId: Int? = null,
    val categoryId: Int? = null,
    val pageType: PageType? = null,
    val referrerZone: BannerPlacement? = null,
    val listClickType: ListAction? = null,
    val status: ResultStatus? = null,
    val listType: Visibility? = null,
    val listStatus: CourseStatus? = null,
    val deleteMethod: GestureType? = null
)
