/*
 * Converts one wishlist edge of the wishlists query, an object with a single "node" key.
 * CourseListsConnectionAdapter uses it for every element of the connection's edges array, and the
 * node's fields go to CourseListAdapter2.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery

internal object CourseListsEdgeAdapter : Adapter<GetWishlistsByUserIdIncludingCourseQuery.WishlistEdge> {

    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishlistsByUserIdIncludingCourseQuery.WishlistEdge {
        var _node: GetWishlistsByUserIdIncludingCourseQuery.WishlistNode? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets the node be JSON null; otherwise obj(false) opens the object
                // before CourseListAdapter2 reads it and closes it afterwards.
                0 -> _node = CourseListAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key leaves node null.
        return GetWishlistsByUserIdIncludingCourseQuery.WishlistEdge(
            node = _node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishlistsByUserIdIncludingCourseQuery.WishlistEdge) {
        writer.name("node")
        CourseListAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
