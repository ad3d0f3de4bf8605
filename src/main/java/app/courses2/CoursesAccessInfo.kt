package app.courses2

import P3.D_2

/**
 * Every field is nullable; the parser leaves any absent key as null.
 */
data class CoursesAccessInfo(val id: String?, val userAccess: Boolean?, val purchasedByUser: Boolean?) : D_2.a_2
