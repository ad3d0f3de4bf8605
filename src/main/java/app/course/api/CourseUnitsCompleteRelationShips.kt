/*
 * Pairs course unit and course references; only the course reference is publicly readable.
 */
package app.course.api

import com.google.gson.annotations.SerializedName

data class CourseUnitsCompleteRelationShips(
    @SerializedName("courseUnit") private val courseUnitRelationShip: CourseUnitRelationShip,
    @SerializedName("course") val courseRelationShip: CourseRelationShip
)
