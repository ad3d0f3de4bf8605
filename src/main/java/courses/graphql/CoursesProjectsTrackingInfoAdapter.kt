package courses.graphql

import P3.c_2
import P3.y_2
import T3.d_2
import Xa.r_2

object CoursesProjectsTrackingInfoAdapter {
    fun fromJson(reader: d_2, customScalarAdapters: y_2): CoursesProjectsTrackingInfo {
        var _id: String? = null
        var _mainCategory: CoursesProjectsTrackingInfo.MainCategory? = null
        var _isBasic: Boolean? = null
        while (true) {
            // Branch numbers follow the order of RESPONSE_NAMES. Reordering that list needs the
            // branches reordered too.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    _id = c_2.e.a(reader, customScalarAdapters)
                }
                1 -> {
                    // mainCategory is a nested object read by MainCategoryAdapter; it stays null
                    // when absent.
                    _mainCategory = c_2.a(c_2.b(MainCategoryAdapter, false)).a(reader, customScalarAdapters)
                }
                2 -> {
                    _isBasic = c_2.h.a(reader, customScalarAdapters)
                }
                else -> break
            }
        }

        // Fields never seen keep their null start value.
        return CoursesProjectsTrackingInfo(
            id = _id,
            mainCategory = _mainCategory,
            isBasic = _isBasic
        )
    }

    val RESPONSE_NAMES: List<String> = r_2.f(arrayOf("id", "mainCategory", "isBasic"))
}
