/*
 * Reads a DescriptionCourse from a JSON object whose only field is nodes. Each list element goes
 * to NodeAdapter2, wrapped with obj(false) and nullable(). It is read-only and called directly
 * through the companion. nodes stays null when the field is absent.
 */
package app.course2

import app.course2.DescriptionCourse.Node
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class DescriptionCourseAdapter {
    companion object {
        val FIELD_NAMES = listOf("nodes")
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionCourse {
            var _v0: List<Node>? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _v0 = ListAdapters.readList(
                        NodeAdapter2.obj(false).nullable(), reader, customScalarAdapters
                    ) as List<Node>?
                    else -> break@loop
                }
            }
            return DescriptionCourse(nodes = _v0)
        }

    }
}
