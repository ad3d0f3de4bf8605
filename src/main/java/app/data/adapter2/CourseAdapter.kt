/*
 * Builds a Project from a project object while the reader is already inside that object. Unlike
 * most adapters here, it implements no Adapter interface and has no toJson, so it can only read.
 * The nested course and cover objects go through CategoryAdapter and ImgproxyUrlAdapter.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import app.data.adapter2.Project.Course as Course2
import app.data.adapter2.Project.Cover

object CourseAdapter {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "name", "createdAt", "course", "cover", "public", "sharedVisibility", "madeAt", "featured", "url")

    /**
     * Opening and closing the JSON object is left to the caller: this method only walks its keys
     * with selectName and returns once -1 signals that no keys remain.
     */
    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Project {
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
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) opens and closes the nested course object around CategoryAdapter, and
                // nullable() turns `"course": null` into null instead of an error.
                3 -> course = CategoryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                4 -> cover = ImgproxyUrlAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                5 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> sharedVisibility = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> madeAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Named arguments keep each value on the right property, whatever Project's
                    // parameter order is.
                    return Project(id = id, name = name, createdAt = createdAt, course = course, cover = cover, public = public, sharedVisibility = sharedVisibility, madeAt = madeAt, featured = featured, url = url)
                }
            }
        }


    }
}
