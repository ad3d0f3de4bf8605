/*
 * Declares the Project fragment data type and its nested Area, Course, Cover and MainCategory
 * types; every field is nullable, so an absent or null response value can be held.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Fragment

data class Project(val id: String?, val name: String?, val createdAt: Int?, val course: Course?, val cover: Cover?, val `public`: Boolean?, val sharedVisibility: Boolean?, val madeAt: Int?, val featured: Boolean?, val url: String?) : Fragment.Data {
    data class Area(val id: String?)

    data class Course(val id: String?, val title: String?, val mainCategory: MainCategory?, val areas: List<Area?>?)

    data class Cover(val imgproxyUrl: List<String>?)

    data class MainCategory(val id: String?)
}
