/*
 * Converts a nullable GraphQL tracking-info result into the model type, using an empty string for
 * a missing id or category and passing isBasic through CommonUtils.orFalse.
 */
package app.mapper

import app.course.mapping.CommonUtils
import courses.graphql.CoursesProjectsTrackingInfo

object ResultMappers {
    val mapper: (CoursesProjectsTrackingInfo?) -> model.projects.CoursesProjectsTrackingInfo =
        { info: CoursesProjectsTrackingInfo? ->
            val id = info?.id ?: ""
            val mainCategoryId = info?.mainCategory?.id ?: ""
            val isBasic = CommonUtils.orFalse(info?.isBasic)
            model.projects.CoursesProjectsTrackingInfo(id, mainCategoryId, isBasic)
        }
}
