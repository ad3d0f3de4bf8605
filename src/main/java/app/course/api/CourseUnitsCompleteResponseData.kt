/*
 * Wraps the relationships key of a course unit completion response body.
 */
package app.course.api

import com.google.gson.annotations.SerializedName

data class CourseUnitsCompleteResponseData(
    @SerializedName("relationships") val relationships: CourseUnitsCompleteRelationShips
)
