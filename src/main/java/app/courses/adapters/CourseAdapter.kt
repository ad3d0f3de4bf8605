package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetUserCoursesListsQuery

internal object CourseAdapter : a_2<GetUserCoursesListsQuery.CourseNode> {

    /**
     * Positions here must match the branch numbers in a(), so a new field needs a new branch and a
     * new write in b().
     */
    val RESPONSE_NAMES = listOf("id", "title", "cover", "coverColor", "purchasedByUser")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetUserCoursesListsQuery.CourseNode {
        var _id: String? = null
        var _title: String? = null
        var _cover: GetUserCoursesListsQuery.Cover? = null
        var _coverColor: String? = null
        var _purchasedByUser: Boolean? = null
        // Every field is optional: fields that were not read reach the constructor as null.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _id = c_2.e.a(reader, customScalarAdapters)
                1 -> _title = c_2.e.a(reader, customScalarAdapters)
                2 -> _cover = c_2.a(c_2.b(CoverAdapter, false)).a(reader, customScalarAdapters)
                3 -> _coverColor = c_2.e.a(reader, customScalarAdapters)
                4 -> _purchasedByUser = c_2.h.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetUserCoursesListsQuery.CourseNode(
            id = _id,
            title = _title,
            cover = _cover,
            coverColor = _coverColor,
            purchasedByUser = _purchasedByUser)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetUserCoursesListsQuery.CourseNode) {
        // Fields are written in the same order as RESPONSE_NAMES.
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("title")
        c_2.e.b(writer, customScalarAdapters, value.title)
        writer.V0("cover")
        c_2.a(c_2.b(CoverAdapter, false)).b(writer, customScalarAdapters, value.cover)
        writer.V0("coverColor")
        c_2.e.b(writer, customScalarAdapters, value.coverColor)
        writer.V0("purchasedByUser")
        c_2.h.b(writer, customScalarAdapters, value.purchasedByUser)
    }
}
