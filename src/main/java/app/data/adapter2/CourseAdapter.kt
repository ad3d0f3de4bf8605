package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2

/**
 * Reads a Project, and this object defines only that reading path.
 */
object CourseAdapter : a_2<Project> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "name", "createdAt", "course", "cover", "public", "sharedVisibility", "madeAt", "featured", "url")

    /**
     * The field order differs from ProjectAdapter2, with createdAt at index 2 here. Indices are
     * therefore not interchangeable between the two adapters.
     */
    fun fromReader(reader: d_2, customScalarAdapters: y_2): Project {
        var id: String? = null
        var name: String? = null
        var createdAt: Int? = null
        var course: Course2? = null
        var cover: Cover? = null
        var public: Boolean? = null
        var sharedVisibility: Boolean? = null
        var madeAt: Int? = null
        var featured: Boolean? = null
        var url: String? = null

        while (true) {
            when (reader.I0(fieldNames)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> name = c_2.e.a(reader, customScalarAdapters)
                2 -> createdAt = c_2.g.a(reader, customScalarAdapters)
                3 -> course = c_2.a(c_2.b(CategoryAdapter, false)).a(reader, customScalarAdapters)
                4 -> cover = c_2.a(c_2.b(ImgproxyUrlAdapter, false)).a(reader, customScalarAdapters)
                5 -> public = c_2.h.a(reader, customScalarAdapters)
                6 -> sharedVisibility = c_2.h.a(reader, customScalarAdapters)
                7 -> madeAt = c_2.g.a(reader, customScalarAdapters)
                8 -> featured = c_2.h.a(reader, customScalarAdapters)
                9 -> url = c_2.e.a(reader, customScalarAdapters)
                else -> {
                    // Named arguments make this call independent of the Project constructor's
                    // parameter order, unlike the positional calls in the other adapters.
                    return Project(id = id, name = name, createdAt = createdAt, course = course, cover = cover, public = public, sharedVisibility = sharedVisibility, madeAt = madeAt, featured = featured, url = url)
                }
            }
        }


    }
}
