package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * JSON keys differ from property names: "label_type" fills order, "user_name" fills
 * authorFullName, and "courses" fills fullCoursesList. catalog has no annotation, so Gson matches
 * it by field name.
 */
@Parcelize
data class Category(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("image_url")
    val imageUrl: String = "",

    @SerializedName("user_name")
    val authorFullName: String = "",

    @SerializedName("user_permalink")
    val authorPermalink: String = "",

    @SerializedName("label_type")
    val order: CategoryOrder? = null,

    @SerializedName("enabled_filters")
    val filter: List<CategoryFilter>? = null,

    @SerializedName("filter_params")
    val filterParams: Int? = null,

    @SerializedName("cover_image_url")
    val landingCover: String? = null,

    @SerializedName("description")
    val landingDescription: String? = null,

    @SerializedName("trailer_url")
    var landingVideoCoverUrl: String? = null,

    @SerializedName("courses")
    val fullCoursesList: List<Course>? = null,

    val catalog: Catalog? = null
) : Parcelable {

    /**
     * A carousel's category: its title is the name, its one filter a list and its filter params the
     * default filter.
     */
    constructor(
        id: Int?,
        name: String,
        order: CategoryOrder?,
        filters: List<CategoryFilter>?,
        defaultFilter: Int?,
        courses: List<Course>?,
        catalog: Catalog?
    ) : this(
        id = id, title = name, order = order, filter = filters, filterParams = defaultFilter,
        fullCoursesList = courses, catalog = catalog
    )
    companion object {
        /**
         * A category by [name] and [order], as the other version of the my-courses screen names it.
         * This version's Category holds no parent, so only a top-level one ([parentCategory] null) is built.
         */
        operator fun invoke(name: String, order: CategoryOrder?, parentCategory: Nothing?): Category =
            Category(title = name, order = order)
    }
}
