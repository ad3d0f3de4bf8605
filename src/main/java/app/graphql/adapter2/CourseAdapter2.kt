/*
 * Converts one purchased-course entry between its JSON form and a CourseNode. fromJson collects
 * eight fields by name in whatever order they arrive and hands the three nested objects to
 * CourseIdAdapter, ImgproxyUrlAdapter2 and TeacherAdapter; toJson writes the same fields back in a
 * fixed order. Neither method opens or closes the JSON object itself: CourseNodesAdapter reaches
 * this adapter through obj(false), which does that around it.
 */
package app.graphql.adapter2

import app.courses4.GetPurchasedCoursesByUserIdQuery.CourseNode
import app.courses4.GetPurchasedCoursesByUserIdQuery.Cover
import app.courses4.GetPurchasedCoursesByUserIdQuery.MainCategory
import app.courses4.GetPurchasedCoursesByUserIdQuery.Teacher2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseAdapter2 : Adapter<CourseNode> {
    /**
     * Order matters here. selectName returns the position in this list, and fromJson's branches 0
     * to 7 rely on that position, so inserting or reordering a name shifts every later case.
     */
    val RESPONSE_NAMES = listOf(
        "id", 
        "title", 
        "aasmState", 
        "userAccess", 
        "coverColor", 
        "mainCategory", 
        "cover", 
        "teacher")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseNode {
        // Every field starts as null and stays null when its key is absent, so a missing key and
        // an explicit JSON null produce the same CourseNode.
        var id: String? = null
        var title: String? = null
        var aasmState: String? = null
        var userAccess: Boolean? = null
        var coverColor: String? = null
        var mainCategory: MainCategory? = null
        var cover: Cover? = null
        var teacher: Teacher2? = null
        while (true) {
            // selectName gives the index of the next known field name and returns -1 once the
            // object has no more fields; -1 falls to else and ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> aasmState = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> userAccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> coverColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each nested object goes through obj(false) for its braces and through
                // nullable(), so a JSON null yields null instead of reaching the inner adapter.
                5 -> mainCategory = CourseIdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as MainCategory?
                6 -> cover = ImgproxyUrlAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters) as Cover?
                7 -> teacher = TeacherAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as Teacher2?
                else -> break
            }
        }
        return CourseNode(id = id, title = title, aasmState = aasmState, userAccess = userAccess, coverColor = coverColor, mainCategory = mainCategory, cover = cover, teacher = teacher)
    }

    /**
     * Keys are written in RESPONSE_NAMES order, and null values are written as JSON null rather
     * than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseNode) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("aasmState")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
        writer.name("userAccess")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userAccess)
        writer.name("coverColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
        writer.name("mainCategory")
        CourseIdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.mainCategory)
        writer.name("cover")
        ImgproxyUrlAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
        writer.name("teacher")
        TeacherAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.teacher)
    }
}
