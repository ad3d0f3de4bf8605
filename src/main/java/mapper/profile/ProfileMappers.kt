/*
 * Builds course click analytics parameters from optional tracking info; a null input or a missing
 * field gives empty ids and false flags.
 */
package mapper.profile

import analytics6.CourseClickParams
import app.course.mapping.orFalse
import app.course2.CourseTrackingInfo

object ProfileMappers {

    /**
     * Mapper for [CourseTrackingInfo] To [CourseClickParams]
     */
    val mapper = { value: CourseTrackingInfo? ->
        CourseClickParams(
            courseId = value?.id   ?: "",
            categoryId = value?.mainCategory?.id ?: "",
            isBasic = value?.isBasic.orFalse(),
            isCoursePurchased = value?.purchasedByUser.orFalse()
        )
    }
}
