package courses.graphql

import P3.c_2
import P3.y_2
import T3.d_2
import Xa.r_2

object TelvoNiaAccessInfoAdapter {
    fun fromJson(reader: d_2, customScalarAdapters: y_2): TelvoNiaAccessInfo {
        var _id: String? = null
        var _userAccess: Boolean? = null
        var _purchasedByUser: Boolean? = null
        while (true) {
            // Branch numbers follow the order of RESPONSE_NAMES. Reordering that list needs the
            // branches reordered too.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    _id = c_2.e.a(reader, customScalarAdapters)
                }
                1 -> {
                    _userAccess = c_2.h.a(reader, customScalarAdapters)
                }
                2 -> {
                    _purchasedByUser = c_2.h.a(reader, customScalarAdapters)
                }
                else -> break
            }
        }

        // Fields never seen keep their null start value.
        return TelvoNiaAccessInfo(
            id = _id,
            userAccess = _userAccess,
            purchasedByUser = _purchasedByUser
        )
    }

    val RESPONSE_NAMES: List<String> = r_2.f(arrayOf("id", "userAccess", "purchasedByUser"))
}
