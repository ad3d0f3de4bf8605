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
) {
    /** The zone the add-to-list came from, under the name the tracking calls use. */
    val referrerPage: BannerPlacement? get() = referrerZone

    /** The list click's type, under the name the tracking calls use. */
    val clickType: ListAction? get() = listClickType
}
